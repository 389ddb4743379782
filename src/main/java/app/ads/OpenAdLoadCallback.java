/*
 * Turns the result of an app-open load into the controller's onResult call. A failure becomes
 * (null, "error: message"). A loaded ad is wrapped in an AdsCacheBean and gets a paid-event
 * listener before it is handed on.
 */
package app.ads;

import app.model.AdsCacheBean;

import appopen.OpenAd;

import kotlin.Unit;

import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.functions.Function2;

public final class OpenAdLoadCallback extends OpenAd.LoadCallback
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
        final OpenAd ad = (OpenAd)loaded;
        final AdsCacheBean adsCacheBean = new AdsCacheBean(this.owner.config, null, ad, 0L, 10);
        // userId becomes the AdResult title and sessionKey its unitId; type 2 marks an app-open
        // ad.
        ad.setOnPaidEventListener(new AdResult(adsCacheBean, this.userId, this.sessionKey, 2));
        this.owner.onResult.invoke(adsCacheBean, "");
    }
}
