// Stand-in for the mobile ads SDK's wrapper of an ad listener (an ad service; never rebuilt).
package a5;

public final class k3_2 {
    public final t4.b_2 a;

    public k3_2(t4.b_2 a) {
        this.a = a;
    }
}
