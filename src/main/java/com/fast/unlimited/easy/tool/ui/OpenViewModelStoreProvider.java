package com.fast.unlimited.easy.tool.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Func0;

import runtime.FunctionBase;

import util.Checks;

/**
 * Supplies the activity's ViewModelStore for OpenActivity's lazy view model. The store is
 * null-checked before it is returned.
 */
public final class OpenViewModelStoreProvider extends FunctionBase implements Func0 {
    public final ComponentActivity activity;

    public OpenViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Checks.checkValue(store, "viewModelStore");
        return store;
    }
}
