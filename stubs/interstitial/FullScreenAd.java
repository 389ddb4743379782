// Stand-in for the mobile ads SDK's interstitial ad (an ad service; never rebuilt).
package interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import common.FullScreenBase;

public final class FullScreenAd extends FullScreenBase {
    public FullScreenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        answer(adUnitId, loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new FullScreenAd(adUnitId)));
    }
}
