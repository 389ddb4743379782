/*
 * Settings screen that binds back, share, update, us and web views and routes each to
 * SetClickListener with indices 0 to 4, leaving the actions to that listener. storeLink holds this
 * app's store page link, built from the package name on first use.
 */
package com.fast.unlimited.easy.tool.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import databinding.ActivitySetBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.ui.qr.BaseToolActivity;
import app.ui.qr.SetClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class SetActivity extends BaseToolActivity {
    /**
     * Index given to the back view's listener.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * getPackageName needs the activity's base context, which is not attached while field
     * initializers run; lazy defers the call to the first getValue.
     */
    public final Lazy storeLink = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            // Appends the package name to the store page prefix, so the link always points at the
            // installed package.
            return Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", getPackageName());
        }
    });

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(com.fast.unlimited.easy.tool.R.layout.activity_set, null, false);
        // id tracks the view being looked up so a missing one is named: with back present but
        // share missing, the message names share and update, us and web are never looked up.
        int id = com.fast.unlimited.easy.tool.R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view,
                com.fast.unlimited.easy.tool.R.id.back);
        if (back != null) {
            id = com.fast.unlimited.easy.tool.R.id.share;
            AppCompatTextView share = (AppCompatTextView) ViewBindings.findChildViewById(view,
                    com.fast.unlimited.easy.tool.R.id.share);
            if (share != null) {
                id = com.fast.unlimited.easy.tool.R.id.update;
                AppCompatTextView update = (AppCompatTextView) ViewBindings.findChildViewById(view,
                        com.fast.unlimited.easy.tool.R.id.update);
                if (update != null) {
                    id = com.fast.unlimited.easy.tool.R.id.us;
                    AppCompatTextView us = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            com.fast.unlimited.easy.tool.R.id.us);
                    if (us != null) {
                        id = com.fast.unlimited.easy.tool.R.id.web;
                        AppCompatTextView web = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                com.fast.unlimited.easy.tool.R.id.web);
                        if (web != null) {
                            // All five were found: the root is cast to ConstraintLayout and the
                            // views are passed in constructor order.
                            return new ActivitySetBinding((ConstraintLayout) view, back, share, update, us, web);
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; getResourceName expands the remembered ID into its full
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Indices run back 0, us 1, web 2, update 3, share 4, which is not the binding's field order.
     */
    @Override
    public void initViews() {
        ((ActivitySetBinding) getBinding()).back.setOnClickListener(new SetClickListener(this, DEFAULT_INDEX));
        ((ActivitySetBinding) getBinding()).us.setOnClickListener(new SetClickListener(this, 1));
        ((ActivitySetBinding) getBinding()).web.setOnClickListener(new SetClickListener(this, 2));
        ((ActivitySetBinding) getBinding()).update.setOnClickListener(new SetClickListener(this, 3));
        ((ActivitySetBinding) getBinding()).share.setOnClickListener(new SetClickListener(this, 4));
    }
}
