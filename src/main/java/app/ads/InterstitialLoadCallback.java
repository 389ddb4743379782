/*
 * Turns the result of an interstitial load into the controller's onResult call. A failure becomes
 * (null, "error: message"). A loaded ad is wrapped in an AdsCacheBean and gets a paid-event
 * listener before it is handed on.
 */
package app.ads;

import app.model.AdsCacheBean;

import interstitial.FullScreenAd;

import kotlin.Unit;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function2;

public final class InterstitialLoadCallback extends FullScreenAd.LoadCallback
{
    public final String sessionKey;
    public final String userId;
    public final AdController owner;
    
    public InterstitialLoadCallback(final AdController owner, final String userId, final String sessionKey) {
        this.owner = owner;
        this.userId = userId;
        this.sessionKey = sessionKey;
    }
    
    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        final Function2<AdsCacheBean, String, Unit> onResult = this.owner.onResult;
        final String message = error.getMessage();
        StringBuilder sb = new StringBuilder();
        sb.append("error: ");
        sb.append(message);
        onResult.invoke(null, sb.toString());
    }
    
    @Override
    public void onAdLoaded(final Object loaded) {
        final FullScreenAd ad = (FullScreenAd)loaded;
        final AdsCacheBean adsCacheBean = new AdsCacheBean(this.owner.config, null, ad, 0L, 10);
        // AdResult takes userId as its title and sessionKey as its unitId, with type 1 marking an
        // interstitial.
        ad.setOnPaidEventListener(new AdResult(adsCacheBean, this.userId, this.sessionKey, 1));
        // The empty message signals success to the receiver.
        this.owner.onResult.invoke(adsCacheBean, "");
    }
}
