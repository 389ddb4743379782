package app.ads

import app.landenor.LandeNorEvent
import app.landenor.UserPrefs
import app.ui.qr.BaseToolActivity
import appopen.OpenAd
import interstitial.FullScreenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdmobShow(private val activity: BaseToolActivity<*>, private val adsEnum: LandeNorEvent){

    fun show(callBack: () -> Unit) {
        // With ads disabled, the callback runs at once and nothing is shown.
        if (activity.isAdDisabled){
            callBack()
            return
        }

        // clean = true removes the ad from the cache so it is shown only once. With no cached ad
        // or a reached limit, the callback runs right away.
        val ads = AdsLoader.getCachedAd(adsEnum, true) ?: let {callBack();return}
        var showCallBack = object : t4.i_2() {
            override fun a() {
                UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  click")
                UserPrefs.setRecordClick(UserPrefs.getRecordClick() + 1)
            }

            override fun b() {
                GlobalScope.launch(Dispatchers.Main) {
                    // The callback runs on the main thread 250 ms after b() is called, not inside
                    // it.
                    delay(250)
                    callBack()
                }
            }

            override fun d() {
                UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  show")
                UserPrefs.setRecordShow(UserPrefs.getRecordShow() + 1)
                if (adsEnum != LandeNorEvent.FAST_QR_OPEN && adsEnum != LandeNorEvent.FAST_QR_V_BACK) {
                    AdsLoader.cacheAds(adsEnum)//refresh
                }
            }

            override fun c(error: t4.a_2) {
                callBack()
            }
        }

        when (ads.adsData.landenor_type) {
            "open" -> {
                (ads.ads as OpenAd).d(showCallBack)
                ads.ads.f(activity)
            }

            "inter" -> {
                (ads.ads as FullScreenAd).d(showCallBack)
                ads.ads.g(activity)
            }
        }
    }

}
