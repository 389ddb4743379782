// Stand-in for the scanning library's helpers (a device: the camera's torch): a(on) switches the
// torch, whose state stays readable in lightOn; a_2 is the capture fragment's result callback.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public final class b_2 {
    public static boolean lightOn;

    public static void a(boolean on) {
        lightOn = on;
    }

    public interface a_2 {
        /** No code in the frame. */
        void a();

        /** A code was read from the frame. */
        void b(Bitmap bitmap, String text);
    }
}
