package ba;

import android.graphics.Bitmap;

import app.barcode.BarcodeScanner;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import l6.a0_2;
import l6.s0_2;

/**
 * Stand-in for ML Kit's bundled barcode detector: a picture's luminance goes to the app's
 * BarcodeScanner, which runs the barhopper stand-in over it.
 */
public final class f_2 {
    private final BarcodeScanner scanner;

    public f_2(x9.b_2 options) {
        scanner = new BarcodeScanner(null, new a0_2(options.a));
        scanner.barhopper = new BarhopperV3();
        scanner.barhopper.create();
    }

    /** Raw values of the codes in the picture, in the order read. */
    public List<String> a(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new RGBLuminanceSource(width, height, pixels).getMatrix();
        List<String> values = new ArrayList<>();
        for (Result result : scanner.detect(ByteBuffer.wrap(luminance), new s0_2(width, height)).barcodes) {
            values.add(result.getText());
        }
        return values;
    }
}
