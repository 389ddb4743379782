/*
 * Wires the QR code maker screen. inflateBinding resolves the nine views of activity_create in a
 * fixed order and wraps them in an ActivityCreateBinding. initViews gives each of the four buttons
 * a CreateActivityClickListener. The listener receives this activity and its button's index, so
 * what a click does is decided there and not in this class. Of the three ad methods, only
 * getAdContainer depends on the binding, so it needs inflateBinding to have run.
 */
package com.fast.unlimited.easy.tool.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.landenor.LandeNorEvent;

import databinding.ActivityCreateBinding;

import app.ui.qr.BaseNativeActivity;
import app.ui.qr.CreateActivityClickListener;

/**
 * QR code maker: the typed text becomes a code shown in image_view, which can be saved to the
 * album or shared. The native ad in layout_content is enabled under the create placement.
 */
public final class CreateActivity extends BaseNativeActivity<ActivityCreateBinding> {
    /**
     * Index passed for the back control; the other buttons use the literals 1 to 3 in initViews.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * The last generated code. Null until one is generated, and after generating from empty text.
     */
    public Bitmap bitmap;

    @Override
    public ActivityCreateBinding inflateBinding() {
        // Inflated with no parent and not attached, so the root view stays detached until the
        // caller places it.
        View view = getLayoutInflater().inflate(com.fast.unlimited.easy.tool.R.layout.activity_create, null, false);
        // id tracks the view about to be looked up, so the exception names the first missing one.
        int id = com.fast.unlimited.easy.tool.R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view,
                com.fast.unlimited.easy.tool.R.id.back);
        // Each lookup runs only if the one before found its view, so the first missing view stops
        // the chain there.
        if (back != null) {
            id = com.fast.unlimited.easy.tool.R.id.content_view;
            LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(view,
                    com.fast.unlimited.easy.tool.R.id.content_view);
            if (contentView != null) {
                id = com.fast.unlimited.easy.tool.R.id.generate;
                AppCompatTextView generate = (AppCompatTextView) ViewBindings.findChildViewById(view,
                        com.fast.unlimited.easy.tool.R.id.generate);
                if (generate != null) {
                    id = com.fast.unlimited.easy.tool.R.id.image_view;
                    AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            com.fast.unlimited.easy.tool.R.id.image_view);
                    if (imageView != null) {
                        id = com.fast.unlimited.easy.tool.R.id.input_view;
                        AppCompatEditText inputView = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                com.fast.unlimited.easy.tool.R.id.input_view);
                        if (inputView != null) {
                            id = com.fast.unlimited.easy.tool.R.id.layout_content;
                            FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view,
                                    com.fast.unlimited.easy.tool.R.id.layout_content);
                            if (layoutContent != null) {
                                id = com.fast.unlimited.easy.tool.R.id.loading_view;
                                LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(view,
                                        com.fast.unlimited.easy.tool.R.id.loading_view);
                                if (loadingView != null) {
                                    id = com.fast.unlimited.easy.tool.R.id.save;
                                    AppCompatTextView save = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            com.fast.unlimited.easy.tool.R.id.save);
                                    if (save != null) {
                                        id = com.fast.unlimited.easy.tool.R.id.share;
                                        AppCompatTextView share = (AppCompatTextView) ViewBindings.findChildViewById(
                                                view, com.fast.unlimited.easy.tool.R.id.share);
                                        if (share != null) {
                                            // The root is cast to ConstraintLayout, so
                                            // activity_create's top element must be one; any other
                                            // type fails here with ClassCastException.
                                            return new ActivityCreateBinding((ConstraintLayout) view, back,
                                                    contentView, generate, imageView, inputView, layoutContent,
                                                    loadingView, save, share);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nine required views is absent.
        String resourceName = view.getResources().getResourceName(id);
        // The message carries the name from getResourceName in package:id/entry form, for example
        // ending in id/save when the save view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Listener indexes are back 0, generate 1, save 2, share 3.
     */
    @Override
    public void initViews() {
        getBinding().back.setOnClickListener(new CreateActivityClickListener(this, DEFAULT_INDEX));
        getBinding().generate.setOnClickListener(new CreateActivityClickListener(this, 1));
        getBinding().save.setOnClickListener(new CreateActivityClickListener(this, 2));
        // Share takes index 3, the highest index this screen hands out.
        getBinding().share.setOnClickListener(new CreateActivityClickListener(this, 3));
    }

    @Override
    public LandeNorEvent getAdPlacement() {
        // Placement under which this screen's native ad is requested; the VPN screen uses
        // FAST_QR_V_HOME instead.
        return LandeNorEvent.FAST_QR_N_CREATE;
    }

    @Override
    public FrameLayout getAdContainer() {
        // Reads layoutContent through getBinding(), so it is valid only once the binding exists.
        return getBinding().layoutContent;
    }

    @Override
    public boolean isAdEnabled() {
        // Fixed true, so this screen never turns its native ad off by itself.
        return true;
    }
}
