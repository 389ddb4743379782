// Stand-in for the mobile ads SDK's app-open ad (an ad service; never rebuilt).
package appopen;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import common.FullScreenBase;

public final class OpenAd extends FullScreenBase {
    public OpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, LoadCallback loadCallback) {
        answer(adUnitId, loadCallback::onAdFailedToLoad, () -> loadCallback.onAdLoaded(new OpenAd(adUnitId)));
    }
}
