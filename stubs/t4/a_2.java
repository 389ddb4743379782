// Stand-in for the mobile ads SDK's ad error (an ad service; never rebuilt): its message, t.
package t4;

public class a_2 {
    public final String t;

    public a_2(int code, String t) {
        this.t = t;
    }
}
