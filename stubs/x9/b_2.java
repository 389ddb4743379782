package x9;

/** Stand-in for ML Kit's BarcodeScannerOptions: a holds the format bits to read (0 all). */
public final class b_2 {
    public final int a;

    public b_2(int formats) {
        this.a = formats;
    }
}
