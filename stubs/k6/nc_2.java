package k6;

/** Stand-in for ML Kit's usage logger of one library; a is the library's name. */
public final class nc_2 {
    public final String a;

    public nc_2(String a) {
        this.a = a;
    }
}
