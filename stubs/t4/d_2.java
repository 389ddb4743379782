// Stand-in for the mobile ads SDK's ad request and its builder (an ad service; never rebuilt).
// The app asks for nothing beyond the ad unit, so the request holds nothing.
package t4;

public final class d_2 {
    public d_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
