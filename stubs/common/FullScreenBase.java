// Stand-in for what the mobile ads SDK's app-open and interstitial ads share (an ad service;
// never rebuilt). A load answers on the main thread, with no network; showing reports an
// impression, a paid event valued at nothing, then dismissal. A click comes only from performClick.
package common;

import adsapi.AdRevenue;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;

public abstract class FullScreenBase {
    private final String adUnitId;
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    private boolean shown;

    protected FullScreenBase(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public final void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    // Answers a load on the main thread: a blank ad unit id fails as an invalid request.
    protected static void answer(String adUnitId, java.util.function.Consumer<LoadAdError> failed, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                failed.accept(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public final void show(Activity activity) {
        if (shown || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(shown ? 1 : 3, shown ? "The ad has already been shown" : "The activity is not in the foreground"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdRevenue(0, "USD", 0L));
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }

    public final void performClick() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    // What a load answers: a failure or the loaded ad.
    public abstract static class LoadCallback {
        public void onAdFailedToLoad(LoadAdError error) {
        }

        public void onAdLoaded(Object loaded) {
        }
    }
}
