// Stand-in for the mobile ads SDK's interstitial load callback (an ad service; never rebuilt):
// c a failed load, d the loaded interstitial.FullScreenAd.
package d5;

import t4.j_2;

public abstract class b_2 {
    public void c(j_2 error) {
    }

    public void d(Object loaded) {
    }
}
