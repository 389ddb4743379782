package l6;

/** Stand-in for the vision barcode detector's request: r holds the format bits to read (0 all). */
public final class a0_2 {
    public final int r;

    public a0_2(int formats) {
        this.r = formats;
    }
}
