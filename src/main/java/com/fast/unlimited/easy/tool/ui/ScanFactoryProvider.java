/*
 * Supplies the activity's default ViewModel factory to ScanActivity's ViewModelLazy, which calls
 * invoke only when the view model is first requested.
 */
package com.fast.unlimited.easy.tool.ui;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScanFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ScanFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
