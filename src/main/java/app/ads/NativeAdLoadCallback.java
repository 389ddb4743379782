package app.ads;

import app.model.AdsCacheBean;

import nativead.NativeAdWrapper;

/**
 * Reports a loaded native ad to the owner's onResult in the same shape as the interstitial
 * callback. Failures arrive through AdEventListener instead.
 */
public final class NativeAdLoadCallback implements NativeAdWrapper.OnNativeAdLoadedListener
{
    public final String sessionKey;
    public final String userId;
    public final AdController owner;
    
    public NativeAdLoadCallback(final AdController owner, final String userId, final String sessionKey) {
        this.owner = owner;
        this.userId = userId;
        this.sessionKey = sessionKey;
    }
    
    @Override
    public void onNativeAdLoaded(final NativeAdWrapper ad) {
        final AdsCacheBean adsCacheBean = new AdsCacheBean(this.owner.config, null, ad, 0L, 10);
        // Type 0 marks a native ad.
        ad.setOnPaidEventListener(new AdResult(adsCacheBean, this.userId, this.sessionKey, 0));
        this.owner.onResult.invoke(adsCacheBean, "");
    }
}
