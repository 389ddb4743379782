/*
 * Home screen of the QR tool. inflateBinding builds ActivityMainBinding from activity_main, and
 * initViews routes the scan, create, set and connect views to MainClickListener with indices 0 to
 * 3. The ad hooks hand BaseNativeActivity a placement and the layout_content frame. launchFeature
 * opens ScanActivity or CreateActivity only from inside the AdmobShow callback, and a granted
 * camera permission reaches it through onRequestPermissionsResult. onDestroy and onResume share
 * the static QrApplication.showGuide flag: a destroy while VpnState.level is 1 sets it, and any
 * later resume then launches GuideDialogCoroutine.
 */
package com.fast.unlimited.easy.tool.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdmobShow;

import androidx.viewbinding.ViewBinding;

import com.fast.unlimited.easy.tool.QrApplication;

import androidx.core.content.ContextCompat;

import app.landenor.LandeNorEvent;
import app.landenor.VpnState;

import databinding.ActivityMainBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import app.ui.qr.BaseNativeActivity;
import app.ui.qr.GuideDialogCoroutine;
import app.ui.qr.MainClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class MainActivity extends BaseNativeActivity {
    /**
     * Index given to the scan view's listener and passed to launchFeature; 0 is the only value
     * launchFeature maps to ScanActivity.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and not attached; the binding keeps this root, which the
        // constructor call below casts to ConstraintLayout.
        View view = getLayoutInflater().inflate(com.fast.unlimited.easy.tool.R.layout.activity_main, null, false);
        // id is set to each view's ID just before that view is looked up, so when a lookup returns
        // null the nested checks fall through with id naming that view. For example, if connect
        // and create are found but layout_content is not, the message names layout_content and
        // scan and set are never looked up.
        int id = com.fast.unlimited.easy.tool.R.id.connect;
        AppCompatTextView connect = (AppCompatTextView) ViewBindings.findChildViewById(view,
                com.fast.unlimited.easy.tool.R.id.connect);
        if (connect != null) {
            id = com.fast.unlimited.easy.tool.R.id.create;
            AppCompatTextView create = (AppCompatTextView) ViewBindings.findChildViewById(view,
                    com.fast.unlimited.easy.tool.R.id.create);
            if (create != null) {
                id = com.fast.unlimited.easy.tool.R.id.layout_content;
                FrameLayout layoutContent = (FrameLayout) ViewBindings.findChildViewById(view,
                        com.fast.unlimited.easy.tool.R.id.layout_content);
                if (layoutContent != null) {
                    id = com.fast.unlimited.easy.tool.R.id.scan;
                    AppCompatTextView scan = (AppCompatTextView) ViewBindings.findChildViewById(view,
                            com.fast.unlimited.easy.tool.R.id.scan);
                    if (scan != null) {
                        id = com.fast.unlimited.easy.tool.R.id.set;
                        AppCompatImageView set = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                com.fast.unlimited.easy.tool.R.id.set);
                        if (set != null) {
                            return new ActivityMainBinding((ConstraintLayout) view, connect, create, layoutContent,
                                    scan, set);
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; getResourceName expands the remembered ID
        // into its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ((ActivityMainBinding) getBinding()).scan.setOnClickListener(new MainClickListener(this, DEFAULT_INDEX));
        ((ActivityMainBinding) getBinding()).create.setOnClickListener(new MainClickListener(this, 1));
        ((ActivityMainBinding) getBinding()).set.setOnClickListener(new MainClickListener(this, 2));
        ((ActivityMainBinding) getBinding()).connect.setOnClickListener(new MainClickListener(this, 3));
    }

    @Override
    public LandeNorEvent getAdPlacement() {
        return LandeNorEvent.FAST_QR_N_HOME;
    }

    @Override
    public FrameLayout getAdContainer() {
        // The frame handed to BaseNativeActivity as the ad container; it is the same
        // layout_content view required by inflateBinding.
        return ((ActivityMainBinding) getBinding()).layoutContent;
    }

    @Override
    public boolean isAdEnabled() {
        // Returns false even though getAdPlacement and getAdContainer still supply values;
        // ResultActivity returns true for the same hook.
        return false;
    }

    // Shows the interstitial first; 0 then opens the scanner, any other value the creator.
    public final void launchFeature(final int entranceIndex) {
        // No screen is started here, only inside the callback given to show, so nothing opens
        // until AdmobShow invokes it; entranceIndex is final so the callback can read it later.
        new AdmobShow(this, LandeNorEvent.FAST_QR_I_2FUN).show(new Function0() {
            @Override
            public Object invoke() {
                // isStopped is checked when the ad callback runs, not when the method is called. This
                // avoids starting a screen while this one is not in front.
                if (!isStopped()) {
                    // Only 0 selects ScanActivity; any other index, for example 1, opens
                    // CreateActivity.
                    startActivity(entranceIndex == 0
                            ? new Intent(MainActivity.this, ScanActivity.class)
                            : new Intent(MainActivity.this, CreateActivity.class));
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Kotlin null checks: a null permissions or grantResults array throws before the
        // superclass sees it.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera permission is re-checked directly rather than read
        // from grantResults, so any request code opens the scanner once the camera is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchFeature(DEFAULT_INDEX);
        }
    }

    /**
     * While the guide flag is set, each resume runs the guide dialog job.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (QrApplication.showGuide) {
            // The job runs in the activity's lifecycleScope, so it is cancelled when the activity
            // is destroyed; this method does not clear the flag, so every resume with it set
            // launches a new job.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new Function2() {
                        @Override
                        public Object invoke(Object scope, Object completion) {
                            return new GuideDialogCoroutine(MainActivity.this).run((Continuation) completion);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only sets the shared flag; this class never sets it back to false, so one destroy at
        // level 1 makes each later resume of a MainActivity run the guide job.
        if (VpnState.level == 1) {
            QrApplication.showGuide = true;
        }
    }
}
