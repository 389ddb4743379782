/*
 * Binds eight views of activity_result under its root: the back, copy, search and share controls,
 * the text view, two layout groups and the ad container.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_result: its root and the views the activity looks up.
 */
public final class ActivityResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    /**
     * copy, search and share are typed as LinearLayout, so any click listener goes on the whole
     * group.
     */
    public final LinearLayout copy;
    public final FrameLayout layoutContent;
    public final LinearLayout layoutTools;
    public final LinearLayout layoutTxtContent;
    public final LinearLayout search;
    public final LinearLayout share;
    /**
     * The only AppCompatTextView bound in this layout.
     */
    public final AppCompatTextView tvContent;

    /**
     * Five parameters are LinearLayout, so swapping two of them compiles; after the root, the
     * order is alphabetical by ID.
     */
    public ActivityResultBinding(ConstraintLayout rootView, AppCompatImageView back, LinearLayout copy, FrameLayout layoutContent, LinearLayout layoutTools, LinearLayout layoutTxtContent, LinearLayout search, LinearLayout share, AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.back = back;
        this.copy = copy;
        this.layoutContent = layoutContent;
        this.layoutTools = layoutTools;
        this.layoutTxtContent = layoutTxtContent;
        this.search = search;
        this.share = share;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
