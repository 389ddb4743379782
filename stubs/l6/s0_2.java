package l6;

/** Stand-in for the vision frame metadata: s is the frame's width, t its height. */
public final class s0_2 {
    public final int s;
    public final int t;

    public s0_2(int width, int height) {
        this.s = width;
        this.t = height;
    }
}
