/*
 * Holds the views of activity_connect_result found by a single lookup, so callers read fields
 * instead of searching the view tree again.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_connect_result: its root and the views the activity looks up.
 */
public final class ActivityConnectResultBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot().
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    public final AppCompatTextView tvServer;
    public final AppCompatTextView tvState;
    public final FrameLayout layoutContent;

    /**
     * Stores the given views without null checks; the caller's lookup is what ensures they exist.
     */
    public ActivityConnectResultBinding(ConstraintLayout rootView, AppCompatImageView back, AppCompatTextView tvServer, AppCompatTextView tvState, FrameLayout layoutContent) {
        this.rootView = rootView;
        this.back = back;
        this.tvServer = tvServer;
        this.tvState = tvState;
        this.layoutContent = layoutContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
