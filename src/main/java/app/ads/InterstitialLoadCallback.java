package app.ads;

import app.model.AdsCacheBean;

import interstitial.FullScreenAd;

import kotlin.Unit;

import t4.j_2;

import kotlin.jvm.functions.Function2;

/**
 * Reports an interstitial load to the owner's onResult: on failure a null ad with an "error: "
 * message, on success the wrapped ad with an empty message.
 */
public final class InterstitialLoadCallback extends d5.b_2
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
    public void c(final j_2 error) {
        final Function2<AdsCacheBean, String, Unit> onResult = this.owner.onResult;
        // The cast requires error.t to hold a String.
        final String message = (String)error.t;
        StringBuilder sb = new StringBuilder();
        sb.append("error: ");
        sb.append(message);
        onResult.invoke(null, sb.toString());
    }
    
    @Override
    public void d(final Object loaded) {
        final FullScreenAd ad = (FullScreenAd)loaded;
        final AdsCacheBean adsCacheBean = new AdsCacheBean(this.owner.config, null, ad, 0L, 10);
        // Type 1 marks an interstitial ad.
        ad.f(new AdResult(adsCacheBean, this.userId, this.sessionKey, 1));
        this.owner.onResult.invoke(adsCacheBean, "");
    }
}
