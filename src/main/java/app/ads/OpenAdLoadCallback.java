package app.ads;

import app.model.AdsCacheBean;

import appopen.OpenAd;

import kotlin.Unit;

import t4.j_2;

import kotlin.jvm.functions.Function2;

/**
 * Reports an open-ad load to the owner's onResult in the same shape as the interstitial callback.
 */
public final class OpenAdLoadCallback extends OpenAd.a_3
{
    public final String sessionKey;
    public final String userId;
    public final AdController owner;
    
    public OpenAdLoadCallback(final AdController owner, final String userId, final String sessionKey) {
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
        final OpenAd ad = (OpenAd)loaded;
        final AdsCacheBean adsCacheBean = new AdsCacheBean(this.owner.config, null, ad, 0L, 10);
        // Type 2 marks an open ad. userId and sessionKey fill AdResult's title and unitId.
        ad.e(new AdResult(adsCacheBean, this.userId, this.sessionKey, 2));
        this.owner.onResult.invoke(adsCacheBean, "");
    }
}
