/*
 * Binds activity_scan, whose root is a LinearLayout, unlike the ConstraintLayout roots of the
 * other bindings here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_scan: its root and the views the activity looks up.
 */
public final class ActivityScanBinding implements ViewBinding {
    /**
     * getRoot() narrows its return type to LinearLayout to match.
     */
    public final LinearLayout rootView;
    public final AppCompatImageView back;
    /**
     * A FrameLayout; the other three views are image views.
     */
    public final FrameLayout flMyContainer;
    public final AppCompatImageView flash;
    public final AppCompatImageView img;

    /**
     * Three of the four views are AppCompatImageView, so their order is checked only by position.
     */
    public ActivityScanBinding(LinearLayout rootView, AppCompatImageView back, FrameLayout flMyContainer, AppCompatImageView flash, AppCompatImageView img) {
        this.rootView = rootView;
        this.back = back;
        this.flMyContainer = flMyContainer;
        this.flash = flash;
        this.img = img;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
