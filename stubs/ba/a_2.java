package ba;

/** Stand-in for ML Kit's check for the bundled barcode model. */
public final class a_2 {
    /** True: the reader comes with the app (the zxing stand-in), not from Play services. */
    public static boolean c() {
        return true;
    }
}
