// Stand-in for the mobile ads SDK's second flag set (an ad service; never rebuilt): c (background
// loading allowed) is off.
package d6;

public final class ap {
    public static final vn c = new vn(false);
}
