// Stand-in for the mobile ads SDK's flag reader (an ad service; never rebuilt): d.c.a reads a flag.
package a5;

import d6.vn;

public final class p_2 {
    public static final p_2 d = new p_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(vn flag) {
            return flag.j();
        }
    }
}
