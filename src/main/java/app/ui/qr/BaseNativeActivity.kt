/*
 * Shows a native ad for the placement and container that each subclass supplies. loadNativeAd
 * clears the global show-ads flag and asks AdsLoader to check its cache. In the callback it takes
 * the cached ad, binds it into a freshly inflated ad layout and swaps that layout into the
 * container. onCreate loads when isAdEnabled is true, and onResume loads again only while
 * QrApplication.showAds is true. The ad on screen is held in nativeAd and destroyed when it is
 * replaced or the activity is destroyed.
 */
package app.ui.qr

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.fast.unlimited.easy.tool.QrApplication
import com.fast.unlimited.easy.tool.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import app.ads.AdsLoader
import app.landenor.LandeNorEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nativead.NativeAdWrapper

abstract class BaseNativeActivity<Q : ViewBinding> : BaseToolActivity<Q>() {

    /**
     * Ad currently bound to the container; it stays null until a load finds a cached ad.
     */
    @JvmField
    var nativeAd: NativeAdWrapper? = null

    abstract fun getAdPlacement(): LandeNorEvent

    abstract fun getAdContainer(): FrameLayout

    abstract fun isAdEnabled(): Boolean

    fun loadNativeAd() {
        // Cleared on every load, so a later onResume reloads only if other code sets the flag back
        // to true.
        QrApplication.showAds =false
        AdsLoader.adCacheCheck(getAdPlacement(), 0L) {
            val placement = getAdPlacement()
            val mNativeAd = nativeAd
            val container = getAdContainer()
            // With no cached ad nothing changes, and any ad already shown stays in the container.
            val ad = AdsLoader.getCachedAd(placement, true)
            if (ad != null) {
                // The ad being replaced is destroyed. onDestroy does the same for the last
                // one.
                mNativeAd?.destroy()
                // The home and VPN home placements use the ad_1 layout, all others ad_2
                val layoutId = if (placement != LandeNorEvent.FAST_QR_N_HOME && placement != LandeNorEvent.FAST_QR_V_HOME) R.layout.ad_2 else R.layout.ad_1
                // Inflated without a parent; the container receives it only after all asset views
                // are bound.
                val adView = layoutInflater.inflate(layoutId, null) as NativeAdView
                nativeAd = ad.ads as NativeAdWrapper
                // Media and icon are registered only when the layout has the view id and the ad
                // supplies that asset.
                adView.findViewById<MediaView>(R.id.ads_media)?.let { mediaView ->
                    nativeAd?.mediaContent?.let {
                        mediaView.setMediaContent(it)
                        adView.mediaView = mediaView
                    }
                }
                adView.findViewById<ImageFilterView>(R.id.ads_icon)?.let { icon ->
                    nativeAd?.icon?.let { image ->
                        icon.setImageDrawable(image.drawable)
                        adView.iconView = icon
                    }
                }
                adView.findViewById<AppCompatTextView>(R.id.ads_title)?.let { title ->
                    title.text = nativeAd?.headline
                    adView.headlineView = title
                }
                adView.findViewById<AppCompatTextView>(R.id.ads_content)?.let { content ->
                    content.text = nativeAd?.body
                    adView.bodyView = content
                }
                adView.findViewById<AppCompatTextView>(R.id.ads_btn)?.let { btn ->
                    if (nativeAd?.callToAction == null) btn.visibility = View.INVISIBLE
                    else {
                        btn.text = nativeAd?.callToAction
                        adView.callToActionView = btn
                    }
                }
                container.removeAllViews()
                container.addView(adView)
                // Called last, once every asset view has been assigned to the ad view.
                adView.setNativeAd(nativeAd)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (QrApplication.showAds) {
            lifecycleScope.launch {
                delay(200)
                // Skips the load if isStopped became true during the delay.
                if (!isStopped) {
                    loadNativeAd()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAdEnabled()) loadNativeAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
