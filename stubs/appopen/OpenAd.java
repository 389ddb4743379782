// Stand-in for the mobile ads SDK's app-open ad and its load callback a_3 (an ad service; never
// rebuilt; the code also named it v4.a_2): c loads, d sets the content callback, e the paid-event
// listener, f shows.
package appopen;

import android.app.Activity;
import android.content.Context;
import common.FullScreenBase;
import t4.j_2;

public final class OpenAd extends FullScreenBase {
    public OpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void c(Context context, String adUnitId, t4.d_2 request, int orientation, a_3 loadCallback) {
        answer(adUnitId, loadCallback::c, () -> loadCallback.d(new OpenAd(adUnitId)));
    }

    public void d(t4.i_2 callback) {
        this.callback = callback;
    }

    public void e(t4.l_2 listener) {
        this.paidListener = listener;
    }

    public void f(Activity activity) {
        show(activity);
    }

    // c a failed load, d the loaded OpenAd.
    public abstract static class a_3 {
        public void c(j_2 error) {
        }

        public void d(Object loaded) {
        }
    }
}
