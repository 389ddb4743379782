// Stand-in for the mobile ads SDK's ad listener (an ad service; never rebuilt): c a failed load,
// d an impression, w a click. Each does nothing unless overridden.
package t4;

public abstract class b_2 {
    public void c(j_2 error) {
    }

    public void d() {
    }

    public void w() {
    }
}
