// Stand-in for the mobile ads SDK's native ad (an ad service; never rebuilt; the code also named it
// h5.b_2): a destroys, b body, c call to action, d headline, e icon, f media. NativeAdView records
// its one impression (with a paid event valued at nothing); a click comes only from performClick.
package nativead;

import adclient.ResponseInfoBinder;
import adsapi.AdRevenue;
import adsapi.ResponseDetails;
import android.graphics.drawable.Drawable;
import java.util.UUID;

public final class NativeAdWrapper {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final d6.az icon;
    private final Drawable media;
    private final ResponseDetails responseDetails = new ResponseDetails(new ResponseInfoBinder(UUID.randomUUID().toString()));
    private t4.b_2 adListener;
    private t4.l_2 paidListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAdWrapper(String headline, String body, String callToAction, d6.az icon, Drawable media, t4.b_2 adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.media = media;
        this.adListener = adListener;
    }

    public void a() {
        destroyed = true;
        adListener = null;
        paidListener = null;
    }

    public String b() {
        return body;
    }

    public String c() {
        return callToAction;
    }

    public String d() {
        return headline;
    }

    public d6.az e() {
        return icon;
    }

    public Drawable f() {
        return media;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setOnPaidEventListener(t4.l_2 listener) {
        this.paidListener = listener;
    }

    public void recordImpression() {
        if (impressed || destroyed) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.d();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdRevenue(0, "USD", 0L));
        }
    }

    public void performClick() {
        if (adListener != null) {
            adListener.w();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdWrapper ad);
    }
}
