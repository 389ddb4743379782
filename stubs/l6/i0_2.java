package l6;

/** Stand-in for the shaded vision detector base that app.barcode.BarcodeScanner extends. */
public abstract class i0_2 {
}
