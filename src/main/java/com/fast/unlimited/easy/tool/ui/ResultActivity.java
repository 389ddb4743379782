/*
 * Shows the text of a scan result with back, copy, share and search controls and an ad frame. The
 * text arrives as the content string extra, and the four controls are routed to
 * ResultClickListener with indices 0 to 3, which decides what each does. The ad hooks give
 * BaseNativeActivity a placement, the layout_content frame and an enabled flag of true.
 */
package com.fast.unlimited.easy.tool.ui;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.landenor.LandeNorEvent;

import databinding.ActivityResultBinding;

import app.ui.qr.BaseNativeActivity;
import app.ui.qr.ResultClickListener;

import androidx.viewbinding.ViewBindings;

public final class ResultActivity extends BaseNativeActivity {
    /**
     * Index given to the back control's listener.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(com.fast.unlimited.easy.tool.R.layout.activity_result, null, false);
        // Eight children are required; id holds the ID of the lookup in progress, so a failure
        // reports the first missing one. If back, copy and layout_content exist but layout_tools
        // does not, the message names layout_tools and the later views are never looked up.
        int id = com.fast.unlimited.easy.tool.R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view,
                com.fast.unlimited.easy.tool.R.id.back);
        if (back != null) {
            id = com.fast.unlimited.easy.tool.R.id.copy;
            LinearLayout copy = (LinearLayout) ViewBindings.findChildViewById(view,
                    com.fast.unlimited.easy.tool.R.id.copy);
            if (copy != null) {
                id = com.fast.unlimited.easy.tool.R.id.layout_content;
                FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view,
                        com.fast.unlimited.easy.tool.R.id.layout_content);
                if (layoutContent != null) {
                    id = com.fast.unlimited.easy.tool.R.id.layout_tools;
                    LinearLayout layoutTools = (LinearLayout) ViewBindings.findChildViewById(view,
                            com.fast.unlimited.easy.tool.R.id.layout_tools);
                    if (layoutTools != null) {
                        id = com.fast.unlimited.easy.tool.R.id.layout_txt_content;
                        LinearLayout layoutTxtContent = (LinearLayout) ViewBindings.findChildViewById(view,
                                com.fast.unlimited.easy.tool.R.id.layout_txt_content);
                        if (layoutTxtContent != null) {
                            id = com.fast.unlimited.easy.tool.R.id.search;
                            LinearLayout search = (LinearLayout) ViewBindings.findChildViewById(view,
                                    com.fast.unlimited.easy.tool.R.id.search);
                            if (search != null) {
                                id = com.fast.unlimited.easy.tool.R.id.share;
                                LinearLayout share = (LinearLayout) ViewBindings.findChildViewById(view,
                                        com.fast.unlimited.easy.tool.R.id.share);
                                if (share != null) {
                                    id = com.fast.unlimited.easy.tool.R.id.tv_content;
                                    AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(
                                            view, com.fast.unlimited.easy.tool.R.id.tv_content);
                                    if (tvContent != null) {
                                        // All eight were found: the root is cast to
                                        // ConstraintLayout and the views are passed in the
                                        // binding's constructor order.
                                        return new ActivityResultBinding((ConstraintLayout) view, back, copy,
                                                layoutContent, layoutTools, layoutTxtContent, search, share,
                                                tvContent);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after any null lookup; throws rather than return a partial binding.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // The view gets a ScrollingMovementMethod after its text is set, so content longer than
        // its bounds scrolls inside it.
        TextView contentView = ((ActivityResultBinding) getBinding()).tvContent;
        // getStringExtra returns null when the extra is absent; the next line then shows an empty
        // string instead.
        String scanContent = getIntent().getStringExtra("content");
        contentView.setText(scanContent != null ? scanContent : "");
        ((ActivityResultBinding) getBinding()).tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        ((ActivityResultBinding) getBinding()).back.setOnClickListener(new ResultClickListener(this, DEFAULT_INDEX));
        ((ActivityResultBinding) getBinding()).copy.setOnClickListener(new ResultClickListener(this, 1));
        ((ActivityResultBinding) getBinding()).share.setOnClickListener(new ResultClickListener(this, 2));
        ((ActivityResultBinding) getBinding()).search.setOnClickListener(new ResultClickListener(this, 3));
    }

    @Override
    public LandeNorEvent getAdPlacement() {
        return LandeNorEvent.FAST_QR_N_SCAN;
    }

    @Override
    public FrameLayout getAdContainer() {
        // The same layout_content frame that inflateBinding requires.
        return ((ActivityResultBinding) getBinding()).layoutContent;
    }

    @Override
    public boolean isAdEnabled() {
        // True here, while MainActivity's override returns false.
        return true;
    }
}
