/*
 * Gives ScanActivity's ViewModelLazy this activity's ViewModelStore, so ScannerViewModel lives in
 * that store and is cleared with it.
 */
package com.fast.unlimited.easy.tool.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ScanViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ScanViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws a NullPointerException naming viewModelStore if the platform returned null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
