// Stand-in for the mobile ads SDK's client holder (an ad service; never rebuilt): f.b is the
// client factory.
package a5;

public final class n_2 {
    public static final n_2 f = new n_2();
    public final l_2 b = new l_2();
}
