package x9;

import android.graphics.Bitmap;

import java.util.List;
import java.util.function.Consumer;

/** Stand-in for ML Kit's BarcodeScanner client. */
public interface a_2 {
    /**
     * Reads the codes in a picture on the scanner's executor. The listener gets their raw values
     * in the order read, an empty list when the picture holds none.
     */
    void process(Bitmap image, Consumer<List<String>> listener);
}
