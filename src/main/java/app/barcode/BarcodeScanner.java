/*
 * Runs barcode recognition on image bytes through a BarhopperV3 engine and builds an m_2 result
 * from a raw value plus a regex capture. The options are fixed once in the constructor, a caller
 * must assign barhopper before detect, and detect picks one of three input paths depending on how
 * the ByteBuffer holds its bytes.
 */
package app.barcode;

import android.content.Context;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;

import ea.s_2;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l6.a0_2;
import l6.i0_2;
import l6.m_2;
import l6.s0_2;

public final class BarcodeScanner extends i0_2 {
    public static final int[] EMPTY_INT_ARRAY = {};

    /**
     * Thirty-six rows of two doubles; the second value in each row is always one of 0.3333, 0.5,
     * 1.0, 2.0 or 3.0.
     */
    public static final double[][] ASPECT_PAIRS = {
            {0.075d, 1.0d},
            {0.1d, 1.0d},
            {0.125d, 1.0d},
            {0.2d, 2.0d},
            {0.2d, 0.5d},
            {0.15d, 1.0d},
            {0.2d, 1.0d},
            {0.25d, 1.0d},
            {0.35d, 2.0d},
            {0.35d, 0.5d},
            {0.35d, 3.0d},
            {0.35d, 0.3333d},
            {0.3d, 1.0d},
            {0.4d, 1.0d},
            {0.5d, 1.0d},
            {0.5d, 2.0d},
            {0.5d, 0.5d},
            {0.5d, 3.0d},
            {0.5d, 0.3333d},
            {0.6d, 1.0d},
            {0.8d, 1.0d},
            {1.0d, 1.0d},
            {0.65d, 2.0d},
            {0.65d, 0.5d},
            {0.65d, 3.0d},
            {0.65d, 0.3333d},
            {1.0d, 1.0d},
            {0.8d, 2.0d},
            {0.8d, 0.5d},
            {0.8d, 3.0d},
            {0.8d, 0.3333d},
            {1.0d, 1.0d},
            {0.95d, 2.0d},
            {0.95d, 0.5d},
            {0.95d, 3.0d},
            {0.95d, 0.3333d},
    };

    public final Context context;
    /**
     * Left null by the constructor, so detect throws a NullPointerException until a caller assigns
     * it.
     */
    public BarhopperV3 barhopper;
    /**
     * Built with the instance, configured once in the constructor from request.r, then reused
     * unchanged by every detect call.
     */
    public final RecognitionOptions recognitionOptions = new RecognitionOptions();

    public BarcodeScanner(Context context, a0_2 request) {
        super();
        this.context = context;
        this.recognitionOptions.a(request.r);
    }

    public ea.a_2 detect(ByteBuffer buffer, s0_2 metadata) {
        BarhopperV3 barhopperEffective = this.barhopper;
        // Both checks run before any branch is chosen; metadata is not checked and fails on its
        // first field read if it is null.
        Objects.requireNonNull(barhopperEffective, "null reference");
        Objects.requireNonNull(buffer, "null reference");
        ea.a_2 barcodeResults;
        if (buffer.isDirect()) {
            int nativeWidth = metadata.s;
            int nativeHeight = metadata.t;
            RecognitionOptions recognitionOptions = this.recognitionOptions;
            long nativeContext = barhopperEffective.r;
            // A zero native handle is rejected here so the native recognizer is never called with
            // it.
            if (nativeContext == 0) {
                throw new IllegalStateException("Native context does not exist.");
            }
            ea.a_2 decodes = BarhopperV3.c(barhopperEffective.recognizeBufferNative(nativeContext, nativeWidth, nativeHeight, buffer, recognitionOptions));
            barcodeResults = decodes;
        } else if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            ea.a_2 decodes = barhopperEffective.b(metadata.s, metadata.t, buffer.array(), this.recognitionOptions);
            barcodeResults = decodes;
        } else {
            // Copy the remaining bytes when the buffer has no usable backing array
            byte[] bytes = new byte[buffer.remaining()];
            // This get advances the position to the limit, so only this path consumes the caller's
            // buffer.
            buffer.get(bytes);
            ea.a_2 decodes = barhopperEffective.b(metadata.s, metadata.t, bytes, this.recognitionOptions);
            barcodeResults = decodes;
        }
        return barcodeResults;
    }

    public static m_2 createBarcode(
            s_2 rawValue,
            String barcodeValue,
            String regex) {
        // Returns null before the regex is even compiled if either input is null.
        if (rawValue == null || barcodeValue == null) {
            return null;
        } else {
            // Compiled on every call; a regex without a capturing group throws
            // IndexOutOfBoundsException once find succeeds.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(barcodeValue);
            String result = null;
            // For the regex id=(\d+) on the value x id=42 y the result is 42; no match leaves
            // result null but the m_2 is still built.
            if (matcher.find()) {
                result = matcher.group(1);
            }
            return new m_2(
                    rawValue.y(),
                    rawValue.w(),
                    rawValue.t(),
                    rawValue.u(),
                    rawValue.v(),
                    rawValue.x(),
                    rawValue.B(),
                    result);
        }
    }
}
