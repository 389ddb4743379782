// Stand-in for the mobile ads SDK's interstitial ad (an ad service; never rebuilt; the code also
// named it d5.a_2): c loads, d sets the content callback, f the paid-event listener, g shows.
package interstitial;

import android.app.Activity;
import android.content.Context;
import common.FullScreenBase;

public final class FullScreenAd extends FullScreenBase {
    public FullScreenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void c(Context context, String adUnitId, t4.d_2 request, d5.b_2 loadCallback) {
        answer(adUnitId, loadCallback::c, () -> loadCallback.d(new FullScreenAd(adUnitId)));
    }

    public void d(t4.i_2 callback) {
        this.callback = callback;
    }

    public void f(t4.l_2 listener) {
        this.paidListener = listener;
    }

    public void g(Activity activity) {
        show(activity);
    }
}
