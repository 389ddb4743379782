/*
 * Camera scanner screen. initViews wires back, image and flash controls to ScanClickListener with
 * indices 0 to 2 and places a CaptureFragment in fl_my_container with scanCallback attached, so
 * both decode outcomes go to onScanResult. A decoded string opens ResultActivity and finishes this
 * screen, while a failure only shows a toast. onStop turns the light off and resets flashOn and
 * its icon, and pickImageLauncher hands picked images to ActivityCallback.
 */
package com.fast.unlimited.easy.tool.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBinding;

import callbacks.ActivityCallback;

import com.fast.unlimited.easy.tool.QrApplication;
import com.fast.unlimited.easy.tool.R;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import app.landenor.PickImageContract;

import databinding.ActivityScanBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Reflection;

import app.ui.qr.BaseToolActivity;
import app.ui.qr.ScanClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.model.ScannerViewModel;

import androidx.viewbinding.ViewBindings;

public final class ScanActivity extends BaseToolActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Read by updateFlashIcon to pick the icon and by onStop to decide whether the light must be
     * switched off.
     */
    public boolean flashOn;
    /**
     * ScannerViewModel lives in this activity's store and is built by its default factory on first
     * request.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ScannerViewModel.class),
            new ScanViewModelStoreProvider(this), new ScanFactoryProvider(this));
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Void> pickImageLauncher = registerForActivityResult(
            new PickImageContract(),
            new ActivityCallback(this)
    );
    /**
     * Failure reports null. Success requires a non-null bitmap and text and forwards only the
     * text.
     */
    public final CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            onScanResult(null);
        }

        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Kotlin null checks: a null bitmap or result throws instead of reaching onScanResult.
            Intrinsics.checkNotNullParameter(mBitmap, "mBitmap");
            Intrinsics.checkNotNullParameter(result, "result");
            onScanResult(result);
        }
    };

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        int id = R.id.back;
        AppCompatImageView back = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back);
        if (back != null) {
            id = R.id.fl_my_container;
            FrameLayout flMyContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_my_container);
            if (flMyContainer != null) {
                id = R.id.flash;
                AppCompatImageView flash = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.flash);
                if (flash != null) {
                    id = R.id.img;
                    AppCompatImageView img = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img);
                    if (img != null) {
                        // Unlike the other screens, this layout's root is a LinearLayout.
                        return new ActivityScanBinding((LinearLayout) view, back, flMyContainer, flash, img);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        ((ActivityScanBinding) getBinding()).back.setOnClickListener(new ScanClickListener(this, DEFAULT_INDEX));
        ((ActivityScanBinding) getBinding()).img.setOnClickListener(new ScanClickListener(this, 1));
        ((ActivityScanBinding) getBinding()).flash.setOnClickListener(new ScanClickListener(this, 2));

        CaptureFragment captureFragment = new CaptureFragment();
        Bundle args = new Bundle();
        args.putInt("layout_id", R.layout.zi_scan);
        captureFragment.setArguments(args);
        // The callback is attached before the commit, so no scan result can arrive while
        // scanCallback is unset.
        captureFragment.setAnalyzeCallback(scanCallback);
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in fl_my_container, so the container holds a single
        // CaptureFragment.
        transaction.replace(R.id.fl_my_container, captureFragment);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any resume clears the shared pickingImage flag; the check only skips a write when it is
        // already false.
        if (QrApplication.pickingImage) {
            QrApplication.pickingImage = false;
        }
    }

    /**
     * Null means decoding failed and the user stays on this screen with a toast.
     */
    public final void onScanResult(String content) {
        if (content == null) {
            Toast.makeText(this, "Identification failed, please try again", Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(this, ResultActivity.class).putExtra("content", content));
            // finish removes the scanner from the back stack, so going back from ResultActivity
            // does not return here.
            finish();
        }
    }

    /**
     * scan_flash when flashOn is true, scan_s_flash otherwise; call it after changing flashOn so
     * the icon matches.
     */
    public final void updateFlashIcon() {
        ((ActivityScanBinding) getBinding()).flash.setImageResource(
                flashOn ? R.drawable.scan_flash : R.drawable.scan_s_flash);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turns the light off when the screen leaves the foreground and resets the flag and icon
        // to match; with the light already off nothing is done.
        if (flashOn) {
            flashOn = false;
            CodeUtils.isLightEnable(false);
            updateFlashIcon();
        }
    }
}
