package com.fast.unlimited.easy.tool.ui;

import androidx.activity.ComponentActivity;

import functions.Func0;

import runtime.FunctionBase;

/**
 * Supplies ScanActivity's default ViewModel factory when its lazy view model is first resolved.
 */
public final class ScanFactoryProvider extends FunctionBase implements Func0 {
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
