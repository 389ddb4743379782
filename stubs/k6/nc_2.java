package k6;

/** Stand-in for ML Kit's usage logger of one library, named as it is made. */
public final class nc_2 {
    public nc_2(String a) {
    }
}
