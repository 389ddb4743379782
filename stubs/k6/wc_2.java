package k6;

/** Stand-in for ML Kit's usage-logger source. */
public final class wc_2 {
    /** The logger of the library of that name. */
    public static nc_2 m(String libraryName) {
        return new nc_2(libraryName);
    }
}
