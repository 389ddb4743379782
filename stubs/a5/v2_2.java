// Stand-in for the mobile ads SDK's native ad loader (an ad service; never rebuilt). s1 answers on
// the main thread, with no network: a native ad built from the request (headline the ad unit id,
// body the request's test device ids, no call to action, plain coloured icon and media), or, for a
// blank ad unit id, a load error.
package a5;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import nativead.NativeAdWrapper;

public final class v2_2 {
    private final w2_2 settings;

    public v2_2(w2_2 settings) {
        this.settings = settings;
    }

    public void s1(i2_2 request) throws RemoteException {
        String adUnitId = settings.adUnitId;
        AdListener adListener = settings.adListener == null ? null : settings.adListener.a;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
                }
                return;
            }
            int colour = 0xFF000000 | adUnitId.hashCode();
            String body = request.testDevices.isEmpty() ? null : String.join(", ", request.testDevices);
            NativeAdWrapper ad = new NativeAdWrapper(adUnitId, body, null, new NativeAdWrapper.Image(new ColorDrawable(colour)), new ColorDrawable(~colour | 0xFF000000), adListener);
            if (settings.loadedListener != null) {
                settings.loadedListener.a.onNativeAdLoaded(ad);
            }
        });
    }
}
