/*
 * Shows one cached full-screen ad for an event and runs the caller's callback once the ad flow
 * ends, or at once when ads are disabled or nothing is cached. The ad is taken out of AdsLoader's
 * cache, given a FullScreenContentCallback that counts shows and clicks in UserPrefs, and cast by
 * the type string in its data.
 */
package app.ads

import app.landenor.LandeNorEvent
import app.landenor.UserPrefs
import app.ui.qr.BaseToolActivity
import appopen.OpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import interstitial.FullScreenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdmobShow(private val activity: BaseToolActivity<*>, private val adsEnum: LandeNorEvent){

    fun show(callBack: () -> Unit) {
        if (activity.isAdDisabled){
            callBack()
            return
        }

        // Passing true removes the entry from the cache, so each cached ad is handed out once;
        // null means no cached ad or a reached limit.
        val ads = AdsLoader.getCachedAd(adsEnum, true) ?: let {callBack();return}
        var showCallBack = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  click")
                UserPrefs.setRecordClick(UserPrefs.getRecordClick() + 1)
            }

            override fun onAdDismissedFullScreenContent() {
                GlobalScope.launch(Dispatchers.Main) {
                    // The callback runs on the main thread 250 ms after this dismissal, not inside
                    // it.
                    delay(250)
                    callBack()
                }
            }

            override fun onAdShowedFullScreenContent() {
                UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  show")
                UserPrefs.setRecordShow(UserPrefs.getRecordShow() + 1)
                // After a show, a replacement load is requested for every event except these two.
                if (adsEnum != LandeNorEvent.FAST_QR_OPEN && adsEnum != LandeNorEvent.FAST_QR_V_BACK) {
                    AdsLoader.cacheAds(adsEnum)//refresh
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                // A failed show ends the flow at once, with no delay, so the caller is not left
                // waiting.
                callBack()
            }
        }

        // For a type other than "open" or "inter", nothing is shown and callBack never runs.
        when (ads.adsData.landenor_type) {
            "open" -> {
                (ads.ads as OpenAd).setFullScreenContentCallback(showCallBack)
                ads.ads.show(activity)
            }

            "inter" -> {
                (ads.ads as FullScreenAd).setFullScreenContentCallback(showCallBack)
                ads.ads.show(activity)
            }
        }
    }

}
