package com.google.android.libraries.barhopper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

/**
 * Stand-in for the native barhopper recognizer: zxing core reads the frames, one luminance byte a
 * pixel, row by row. r is the recognizer's context, non-zero once create() has run.
 */
public class BarhopperV3 {
    public long r;

    /** Makes the recognizer's context. */
    public void create() {
        r = 1;
    }

    /** Reads the codes in a width x height luminance frame. */
    public ea.a_2 b(int width, int height, byte[] luminance, RecognitionOptions options) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        try {
            return new ea.a_2(Arrays.asList(new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(bitmap, options.hints())));
        } catch (NotFoundException e) {
            return new ea.a_2(Collections.emptyList());
        }
    }

    /** Reads the frame in a direct buffer, from its position on, without moving it. */
    public ea.a_2 recognizeBufferNative(long context, int width, int height, ByteBuffer buffer,
                                        RecognitionOptions options) {
        byte[] luminance = new byte[buffer.remaining()];
        buffer.duplicate().get(luminance);
        return b(width, height, luminance, options);
    }

    /** The recognizer's answer; none is an error, as an unreadable answer is. */
    public static ea.a_2 c(ea.a_2 result) {
        if (result == null) {
            throw new IllegalStateException("Failed to parse result");
        }
        return result;
    }
}
