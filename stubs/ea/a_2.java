package ea;

import com.google.zxing.Result;

import java.util.List;

/** Stand-in for barhopper's recognition result: the codes read in a frame, as zxing reads them. */
public final class a_2 {
    public final List<Result> barcodes;

    public a_2(List<Result> barcodes) {
        this.barcodes = barcodes;
    }
}
