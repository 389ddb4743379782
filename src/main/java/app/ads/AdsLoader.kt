/*
 * Keeps an in-memory cache of loaded ads per event, fills it by trying an event's ad entries in
 * order until one loads, and hands entries out to callers. An event's isFree flag marks a load in
 * progress: cacheAds will not start a second one, and downLoad clears the flag on success, when
 * the list runs out, or when the limit is hit. Show and click counts from UserPrefs are checked
 * against limitShow and limitClick before loads and lookups. adCacheCheck lets a caller wait until
 * an ad is ready or loading stops.
 */
package app.ads

import app.landenor.LandeNorEvent
import app.landenor.UserPrefs
import app.model.AdsBean
import app.model.AdsCacheBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AdsLoader{

    var cacheAds = mutableListOf<AdsCacheBean>()
    var limitShow =  50
    var limitClick =  15
    private var openCacheRetryOnce = true

    fun getCachedAd(adsEnum: LandeNorEvent, clean: Boolean): AdsCacheBean? {
        if (isAdsLimit()) {
            return null
        }
        // Iterates a copy so expired entries can be removed from cacheAds during the loop; an
        // entry cached 3601 s ago gives second = 3601 and is dropped.
        for (item in ArrayList(cacheAds)) {
            val second = (System.currentTimeMillis() - item.adsCacheTime) / 1000
            //Effective for 1 hour
            if (second > 3600) {
                cacheAds.remove(item)
            }
        }

        // The first matching entry wins; with clean false it stays cached, so this works as a
        // peek.
        val ads = cacheAds.firstOrNull { it.adsEnum == adsEnum }
        if (clean && ads != null) {
            cacheAds.remove(ads)
        }

        return ads
    }

    fun isAdsLimit():Boolean{
        // The limit counts as reached once a count equals it, e.g. 50 recorded shows with
        // limitShow 50.
        if (limitShow <= UserPrefs.getRecordShow() || limitClick <= UserPrefs.getRecordClick()) {
            UserPrefs.logLine("LandeNorLogCat", "ads limit")
            return true
        }
        return false
    }

    fun cacheAds(adsEnum: LandeNorEvent) {
        // Returns early while a load is running, the limit is reached, or an ad for the event is
        // already cached.
        if (adsEnum.isFree || isAdsLimit() || getCachedAd(adsEnum, false) != null)return

        adsEnum.isFree = true
        // Copied so that downLoad's removeAt consumes this list, not adsEnum.ads.
        val list = ArrayList(adsEnum.ads)
        downLoad(adsEnum, list)
    }


    fun downLoad(adsEnum: LandeNorEvent, ads: MutableList<AdsBean>) {
        if (isAdsLimit()) {
            adsEnum.isFree = false
            return
        }

        // Candidates are taken from the front, so [a, b, c] tries a, then b after a failure.
        val adDate = if(ads.isEmpty()) null else ads.removeAt(0)
        if (adDate != null) {
            UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  load " + adDate.landenor_id + "  " + adDate.landenor_priority)
            // A failure recurses with the remaining list; the second callback asks cacheAds again,
            // which returns early while loading or cached.
            AdController(adsEnum.eventName,adDate,{ad, message ->
                if (ad != null) {
                    UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  success  " + ad.adsData.landenor_id + "  " + ad.adsData.landenor_priority + " ")
                    adsEnum.isFree = false
                    ad.adsEnum = adsEnum
                    cacheAds.add(ad)
                } else {
                    UserPrefs.logLine("LandeNorLogCat", adsEnum.eventName + "  " + message)
                    downLoad(adsEnum, ads)
                }
            },{
                cacheAds(adsEnum)
            })
        } else {
            // With the list used up, FAST_QR_OPEN restarts its full list once; the flag is reset
            // after the second pass so the next cycle retries again.
            if (adsEnum == LandeNorEvent.FAST_QR_OPEN) {
                // the open ad gets one more pass over its full list
                if (openCacheRetryOnce) {
                    openCacheRetryOnce = false
                    downLoad(adsEnum, ArrayList(adsEnum.ads))
                    return
                }
                openCacheRetryOnce = true
            }
            adsEnum.isFree = false
        }
    }

    fun adCacheCheck( adsEnum: LandeNorEvent, waitTime:Long, callBack:()->Unit){
        // Polls on the main thread, where the load callbacks also change cacheAds.
        GlobalScope.launch(Dispatchers.Main) {
            // The load runs as a child coroutine while the parent waits waitTime before its first
            // check.
            launch(Dispatchers.Main) {
                AdsLoader.cacheAds(adsEnum)
            }
            delay(waitTime)
            do {
                // Polling ends when an ad is cached, the limit is reached, or no load is running,
                // which also covers a load that ran out of candidates.
                if (AdsLoader.getCachedAd(adsEnum, false) != null ||
                    AdsLoader.isAdsLimit() || !adsEnum.isFree){
                    launch(Dispatchers.Main) {
                        callBack()
                    }
                    return@launch
                }
                delay(1000)
            }while (true)
        }
    }

    /**
     * Requests loads for eight events in turn, each subject to the same early returns.
     */
    fun cacheAds() {
        cacheAds( LandeNorEvent.FAST_QR_OPEN)
        cacheAds( LandeNorEvent.FAST_QR_N_HOME)
        cacheAds(LandeNorEvent.FAST_QR_N_SCAN)
        cacheAds( LandeNorEvent.FAST_QR_I_2FUN)
        cacheAds( LandeNorEvent.FAST_QR_N_CREATE)
        cacheAds( LandeNorEvent.FAST_QR_V_HOME)
        cacheAds( LandeNorEvent.FAST_QR_V_RESULT)
        cacheAds( LandeNorEvent.FAST_QR_V_IN)
    }
}
