// Stand-in for the scanning library's helpers (a device: the camera's torch): isLightEnable(on)
// switches the torch, whose state stays readable in lightOn; AnalyzeCallback is the capture
// fragment's result callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public final class CodeUtils {
    public static boolean lightOn;

    public static void isLightEnable(boolean on) {
        lightOn = on;
    }

    public interface AnalyzeCallback {
        /** A code was read from the frame. */
        void onAnalyzeSuccess(Bitmap bitmap, String text);

        /** No code in the frame. */
        void onAnalyzeFailed();
    }
}
