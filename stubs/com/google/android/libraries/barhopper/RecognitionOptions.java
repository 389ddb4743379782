package com.google.android.libraries.barhopper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for barhopper's recognition options: the barcode formats to read. */
public class RecognitionOptions {
    /** The vision format bits, lowest first: bit i stands for FORMATS[i]. */
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    public int formats;

    /** Sets the format bits to read; 0 reads every format. */
    public void a(int formats) {
        this.formats = formats;
    }

    /** zxing's hints for these options. */
    public Map<DecodeHintType, Object> hints() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (formats != 0) {
            List<BarcodeFormat> possible = new ArrayList<>();
            for (int i = 0; i < FORMATS.length; i++) {
                if ((formats & (1 << i)) != 0) {
                    possible.add(FORMATS[i]);
                }
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        }
        return hints;
    }
}
