// Stand-in for the mobile ads SDK's native ad (an ad service; never rebuilt). NativeAdView records
// its one impression (with a paid event valued at nothing); a click comes only from performClick.
package nativead;

import adclient.ResponseInfoBinder;
import adsapi.AdRevenue;
import adsapi.ResponseDetails;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.OnPaidEventListener;
import java.util.UUID;

public final class NativeAdWrapper {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final Drawable media;
    /**
     * The response id is a random UUID made for each ad, where the real SDK's comes from the ad
     * server.
     */
    private final ResponseDetails responseDetails = new ResponseDetails(new ResponseInfoBinder(UUID.randomUUID().toString()));
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean impressed;
    private boolean destroyed;

    public NativeAdWrapper(String headline, String body, String callToAction, Image icon, Drawable media, AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.media = media;
        this.adListener = adListener;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        paidListener = null;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    public Drawable getMediaContent() {
        return media;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void recordImpression() {
        if (impressed || destroyed) {
            return;
        }
        impressed = true;
        if (adListener != null) {
            adListener.onAdImpression();
        }
        if (paidListener != null) {
            paidListener.onPaidEvent(new AdRevenue(0, "USD", 0L));
        }
    }

    public void performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAdWrapper ad);
    }

    // An image asset of the ad.
    public static final class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
