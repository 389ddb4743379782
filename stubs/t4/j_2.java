// Stand-in for the mobile ads SDK's load error (an ad service; never rebuilt).
package t4;

public final class j_2 extends a_2 {
    public j_2(int code, String t) {
        super(code, t);
    }
}
