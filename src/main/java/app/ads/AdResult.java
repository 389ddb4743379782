package app.ads;

import adsapi.AdRevenue;

import app.model.AdsCacheBean;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Callers pass the user id as title and the session key as unitId. type is 1 for interstitial ads
 * and 2 for open ads.
 */
public final class AdResult implements OnPaidEventListener
{
    public final int type;
    public final String unitId;
    public final AdsCacheBean result;
    public final String title;
    
    public AdResult(final AdsCacheBean result, final String title, final String unitId, final int type) {
        this.type = type;
        this.result = result;
        this.title = title;
        this.unitId = unitId;
    }

    @Override
    public void onPaidEvent(final AdRevenue adValue) {
        // The user id and session key go on as the upload's label and extra info.
        this.result.reportAdValue(adValue, this.title, this.unitId);
    }
}
