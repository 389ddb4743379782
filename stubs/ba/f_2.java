package ba;

import android.graphics.Bitmap;

import com.google.android.libraries.barhopper.BarhopperV3;
import com.google.android.libraries.barhopper.RecognitionOptions;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's bundled barcode detector: a picture's luminance goes to the barhopper
 * stand-in, which reads it with zxing.
 */
public final class f_2 {
    private final BarhopperV3 barhopper = new BarhopperV3();
    private final RecognitionOptions recognitionOptions = new RecognitionOptions();

    public f_2(x9.b_2 options) {
        recognitionOptions.a(options.a);
        barhopper.create();
    }

    /** Raw values of the codes in the picture, in the order read. */
    public List<String> a(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] luminance = new RGBLuminanceSource(width, height, pixels).getMatrix();
        List<String> values = new ArrayList<>();
        for (Result result : barhopper.b(width, height, luminance, recognitionOptions).barcodes) {
            values.add(result.getText());
        }
        return values;
    }
}
