/*
 * Wraps activity_open, whose only bound view is a progress bar.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of activity_open: its root and the views the activity looks up.
 */
public final class ActivityOpenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A Material LinearProgressIndicator, and the only view of the layout bound here.
     */
    public final LinearProgressIndicator linearProgress;

    /**
     * Both fields are final and set once here.
     */
    public ActivityOpenBinding(ConstraintLayout rootView, LinearProgressIndicator linearProgress) {
        this.rootView = rootView;
        this.linearProgress = linearProgress;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
