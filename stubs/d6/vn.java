// Stand-in for one of the mobile ads SDK's feature flags (an ad service; never rebuilt): j reads
// its value.
package d6;

public final class vn {
    private final Object value;

    public vn(Object value) {
        this.value = value;
    }

    public Object j() {
        return value;
    }
}
