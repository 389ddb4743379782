// Stand-in for what the mobile ads SDK's app-open and interstitial ads share (an ad service;
// never rebuilt). A load answers on the main thread, with no network; showing reports an
// impression, a paid event valued at nothing, then dismissal. A click comes only from performClick.
package common;

import adsapi.AdRevenue;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import t4.a_2;
import t4.i_2;
import t4.j_2;
import t4.l_2;

public abstract class FullScreenBase {
    private final String adUnitId;
    protected i_2 callback;
    protected l_2 paidListener;
    private boolean shown;

    protected FullScreenBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    // Answers a load on the main thread: a blank ad unit id fails as an invalid request.
    protected static void answer(String adUnitId, java.util.function.Consumer<j_2> failed, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                failed.accept(new j_2(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    protected final void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.c(new a_2(shown ? 1 : 3, shown ? "The ad has already been shown" : "The activity is not in the foreground"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.d();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdRevenue(0, "USD", 0L));
        }
        if (callback != null) {
            callback.b();
        }
    }

    public final void performClick() {
        if (callback != null) {
            callback.a();
        }
    }
}
