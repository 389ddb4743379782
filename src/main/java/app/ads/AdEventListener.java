/*
 * Receives native ad events for one AdController. A failed load is forwarded to onResult as error
 * text. Each impression is logged, counted in UserPrefs and signalled through onError, and the
 * first click is logged and counted. The click flag is shared with the controller, so repeat
 * clicks on the same ad are not counted again.
 */
package app.ads;

import app.landenor.UserPrefs;
import app.model.AdsCacheBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class AdEventListener extends AdListener
{
    public final AdController owner;
    public final Ref.BooleanRef clickTracker;
    
    public AdEventListener(final AdController owner, final Ref.BooleanRef clickTracker) {
        this.owner = owner;
        this.clickTracker = clickTracker;
    }
    
    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        Intrinsics.checkNotNullParameter(error, "p0");
        final Function2<AdsCacheBean, String, Unit> onResult = this.owner.onResult;
        final String message = error.getMessage();
        StringBuilder sb = new StringBuilder();
        sb.append("error: ");
        sb.append(message);
        // A null ad plus "error: <message>" matches the failure form used by the interstitial and
        // open callbacks.
        onResult.invoke(null, sb.toString());
    }
    
    @Override
    public void onAdImpression() {
        final UserPrefs instance = UserPrefs.INSTANCE;
        final String tag = this.owner.tag;
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append("  show");
        instance.logLine("LandeNorLogCat", sb.toString());
        // Read-then-write increment; for example, a stored count of 4 becomes 5.
        instance.setRecordShow(instance.getRecordShow() + 1);
        this.owner.onError.invoke();
    }
    
    @Override
    public void onAdClicked() {
        // a click is counted only once per ad
        if (this.clickTracker.element) {
            return;
        }
        final UserPrefs instance = UserPrefs.INSTANCE;
        final String tag = this.owner.tag;
        StringBuilder sb = new StringBuilder();
        sb.append(tag);
        sb.append("  click");
        instance.logLine("LandeNorLogCat", sb.toString());
        // Raising the flag here makes every later click on this ad return at the check above.
        this.clickTracker.element = true;
        instance.setRecordClick(instance.getRecordClick() + 1);
    }
}
