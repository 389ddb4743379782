/*
 * Groups the nine views that CreateActivity resolves from activity_create, so its code reaches
 * them as fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_create: its root and the views the activity looks up.
 */
public final class ActivityCreateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    public final LinearLayout contentView;
    /**
     * Gets CreateActivityClickListener index 1; back, save and share get 0, 2 and 3.
     */
    public final AppCompatTextView generate;
    public final AppCompatImageView imageView;
    public final AppCompatEditText inputView;
    /**
     * Handed to BaseNativeActivity through CreateActivity.getAdContainer as the native ad's slot.
     */
    public final FrameLayout layoutContent;
    public final LinearLayout loadingView;
    public final AppCompatTextView save;
    public final AppCompatTextView share;

    /**
     * Three text views, two LinearLayouts and two image views share types, so a swapped argument
     * still compiles and shows up only at runtime.
     */
    public ActivityCreateBinding(ConstraintLayout rootView, AppCompatImageView back, LinearLayout contentView, AppCompatTextView generate, AppCompatImageView imageView, AppCompatEditText inputView, FrameLayout layoutContent, LinearLayout loadingView, AppCompatTextView save, AppCompatTextView share) {
        this.rootView = rootView;
        this.back = back;
        this.contentView = contentView;
        this.generate = generate;
        this.imageView = imageView;
        this.inputView = inputView;
        this.layoutContent = layoutContent;
        this.loadingView = loadingView;
        this.save = save;
        this.share = share;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
