/*
 * Holds the home screen's views from activity_main; AdmobShowTest reaches the create button
 * through it to click it.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_main: its root and the views the activity looks up.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView connect;
    /**
     * A click shows the FAST_QR_I_2FUN interstitial and then opens CreateActivity, as
     * AdmobShowTest checks.
     */
    public final AppCompatTextView create;
    public final FrameLayout layoutContent;
    public final AppCompatTextView scan;
    public final AppCompatImageView set;

    /**
     * After the root, the parameters follow the alphabetical order of the IDs, not their place in
     * the layout.
     */
    public ActivityMainBinding(ConstraintLayout rootView, AppCompatTextView connect, AppCompatTextView create, FrameLayout layoutContent, AppCompatTextView scan, AppCompatImageView set) {
        this.rootView = rootView;
        this.connect = connect;
        this.create = create;
        this.layoutContent = layoutContent;
        this.scan = scan;
        this.set = set;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
