/*
 * Binds activity_set: a back image and four text controls.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_set: its root and the views the activity looks up.
 */
public final class ActivitySetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView back;
    /**
     * share, update, us and web are all AppCompatTextView, each kept as its own field.
     */
    public final AppCompatTextView share;
    public final AppCompatTextView update;
    public final AppCompatTextView us;
    public final AppCompatTextView web;

    /**
     * Four same-typed text parameters follow back in alphabetical ID order, so a swapped argument
     * still compiles.
     */
    public ActivitySetBinding(ConstraintLayout rootView, AppCompatImageView back, AppCompatTextView share, AppCompatTextView update, AppCompatTextView us, AppCompatTextView web) {
        this.rootView = rootView;
        this.back = back;
        this.share = share;
        this.update = update;
        this.us = us;
        this.web = web;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
