// Stand-in for the mobile ads SDK's full-screen content callback (an ad service; never rebuilt):
// a a click, b dismissal, c a failure to show, d an impression.
package t4;

public abstract class i_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }
}
