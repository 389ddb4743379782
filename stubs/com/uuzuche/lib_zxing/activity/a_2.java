// Stand-in for the scanning library's camera capture fragment (a device: its camera). There is no
// camera here: a frame is handed to it through onFrame and decoded with zxing core, and the
// callback in s0 hears b(frame, text) when a code is read, a() when none is.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class a_2 extends Fragment {
    public b_2.a_2 s0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt("layout_id", 0) : 0;
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
    }

    /** One camera frame. */
    public void onFrame(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (NotFoundException e) {
            if (s0 != null) {
                s0.a();
            }
            return;
        }
        if (s0 != null) {
            s0.b(frame, result.getText());
        }
    }
}
