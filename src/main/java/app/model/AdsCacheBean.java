/*
 * Pairs a loaded ad object with its AdsBean metadata, the LandeNorEvent it belongs to and a cache
 * timestamp, and reports paid-ad revenue for that ad. reportAdValue reads an identifier and a
 * format name from the concrete ad type and maps the revenue precision code to a name. It then
 * picks a server address from the active VPN profile, or the stored network IP, and hands
 * everything to an AdUploadCoroutine launched in GlobalScope. The method therefore returns before
 * the upload runs. adsEnum is the only non-final field and is read at report time.
 */
package app.model;

import adclient.ResponseInfoBinder;

import adsapi.AdRevenue;
import adsapi.ResponseDetails;

import android.os.RemoteException;

import appopen.OpenAd;

import com.github.shadowsocks.database.Profile;

import common.AdLog;
import kotlin.jvm.internal.Intrinsics;

import core.ServiceHub;

import app.landenor.AdUploadCoroutine;
import app.landenor.LandeNorEvent;
import app.landenor.HttpUpload;
import app.landenor.UserPrefs;
import app.landenor.VpnState;

import interstitial.FullScreenAd;

import nativead.NativeAdWrapper;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import service.ServiceStatus;

import kotlinx.coroutines.BuildersKt;

public final class AdsCacheBean {

    /**
     * Ad instance of any type; reportAdValue recognises NativeAdWrapper, OpenAd and FullScreenAd
     * and sends an empty identifier and format for anything else.
     */
    public final Object ads;

    public final AdsBean adsData;

    public LandeNorEvent adsEnum;
    /**
     * When bit 8 of the mask is set, this is System.currentTimeMillis() taken at construction.
     */
    public final long adsCacheTime;

    public AdsCacheBean() {
        // Mask 15 defaults all four arguments: an all-default AdsBean, FAST_QR_OPEN, a new plain
        // Object and the current time.
        this(null, null, null, 0L, 15);
    }

    // Defaults constructor: a set bit n in mask selects the default for argument n.
    public AdsCacheBean(AdsBean adsData, LandeNorEvent adsEnum, Object ads, long adsCacheTime, int mask) {
        LandeNorEvent event;
        if ((mask & 1) != 0) {
            adsData = new AdsBean(null, null, null, 0, 15);
        }
        if ((mask & 2) != 0) {
            event = LandeNorEvent.FAST_QR_OPEN;
        } else {
            event = adsEnum;
        }
        if ((mask & 4) != 0) {
            ads = new Object();
        }
        long cacheTime = (mask & 8) != 0 ? System.currentTimeMillis() : adsCacheTime;
        // Null checks run after defaults are applied, so only arguments whose mask bit is clear
        // must be non-null.
        Intrinsics.checkNotNullParameter(adsData, "adsData");
        Intrinsics.checkNotNullParameter(event, "adsEnum");
        Intrinsics.checkNotNullParameter(ads, "ads");
        this.adsData = adsData;
        this.adsEnum = event;
        this.ads = ads;
        this.adsCacheTime = cacheTime;
    }

    /**
     * label and extraInfo are forwarded unchanged to the upload; the launched job is not returned,
     * so callers cannot wait on or observe the upload.
     */
    public final void reportAdValue(AdRevenue adValue, String label, String extraInfo) {
        String responseId;
        String adFormat;
        int hasServerIp;
        String precision;
        Object ad = this.ads;
        String serverIp = "";
        if (ad instanceof NativeAdWrapper) {
            ResponseDetails details = ((NativeAdWrapper) ad).getResponseDetails();
            // For native ads the id comes through the binder; a missing details object, a missing
            // binder, a RemoteException or a null id all end as "".
            if (details != null) {
                try {
                    ResponseInfoBinder binder = details.binder;
                    if (binder != null) {
                        responseId = binder.getResponseId();
                    } else {
                        responseId = null;
                    }
                } catch (RemoteException e) {
                    AdLog.error("Could not forward getResponseId to ResponseInfo.", e);
                    responseId = null;
                }
                if (responseId == null) {
                    responseId = "";
                }
            } else {
                responseId = "";
            }
            adFormat = "NativeAd";
        } else {
            if (ad instanceof OpenAd) {
                // App-open and interstitial ads send their ad unit id in the response-id slot
                // instead of a response id.
                responseId = ((OpenAd) ad).getAdUnitId();
                Intrinsics.checkNotNullExpressionValue(responseId, "ads.adUnitId");
                adFormat = "AppOpenAd";
            } else {
                if (ad instanceof FullScreenAd) {
                    responseId = ((FullScreenAd) ad).getAdUnitId();
                    Intrinsics.checkNotNullExpressionValue(responseId, "ads.adUnitId");
                    adFormat = "InterstitialAd";
                } else {
                    responseId = "";
                    adFormat = "";
                }
            }
        }
        // Maps the numeric precision code to its name, e.g. 3 gives "PRECISE"; any code outside 0
        // to 3 gives "".
        switch (adValue.precisionType) {
            case 0:
                precision = "UNKNOWN";
                break;
            case 1:
                precision = "ESTIMATED";
                break;
            case 2:
                precision = "PUBLISHER_PROVIDED";
                break;
            case 3:
                precision = "PRECISE";
                break;
            default:
                precision = "";
                break;
        }
        // The active profile's host is used as the server address only while the VPN is connected;
        // a null at any step of the chain leaves it empty.
        if (VpnState.isConnected()) {
            ServiceStatus.Active active = ServiceHub.instance.getActiveState();
            if (active != null) {
                Profile profile = active.profile;
                if (profile != null) {
                    String host = profile.host;
                    if (host != null) {
                        serverIp = host;
                    }
                }
            }
        }
        HttpUpload httpUpload = HttpUpload.INSTANCE;
        long valueMicros = adValue.valueMicros;
        String currencyCode = (String) adValue.currencyCode;
        Intrinsics.checkNotNullExpressionValue(currencyCode, "adValue.currencyCode");
        AdsBean adsBean = this.adsData;
        String source = adsBean.landenor_source;
        String id = adsBean.landenor_id;
        String eventName = this.adsEnum.eventName;
        if (serverIp.length() > 0) {
            hasServerIp = 1;
        } else {
            hasServerIp = 0;
        }
        // Without a connected server address, fall back to the device's network IP.
        if (hasServerIp == 0) {
            serverIp = UserPrefs.INSTANCE.getNetworkIp();
        }
        // When disconnected, impIp is the literal text "null", not a Java null.
        String impIp = "null";
        if (VpnState.isConnected()) {
            impIp = VpnState.pendingName;
        }
        Intrinsics.checkNotNullParameter(source, "quadric");
        Intrinsics.checkNotNullParameter(id, "lateran");
        Intrinsics.checkNotNullParameter(eventName, "erasmus");
        Intrinsics.checkNotNullParameter(impIp, "impIp");
        // Starts the upload as a coroutine in GlobalScope rather than sending it inline.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdUploadCoroutine(valueMicros, currencyCode, responseId, source, id, eventName, adFormat, precision, label, serverIp, extraInfo, impIp, null));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdsCacheBean)) {
            return false;
        }
        AdsCacheBean adsCacheBean = (AdsCacheBean) obj;
        // adsEnum is compared by reference and ads with its own equals; adsCacheTime must match
        // exactly, so two wrappers of the same ad created at different times are unequal.
        return Intrinsics.areEqual(this.adsData, adsCacheBean.adsData) && this.adsEnum == adsCacheBean.adsEnum && Intrinsics.areEqual(this.ads, adsCacheBean.ads) && this.adsCacheTime == adsCacheBean.adsCacheTime;
    }

    @Override
    public int hashCode() {
        // Folds adsData, adsEnum and ads with multiplier 31, then adds the long time reduced to an
        // int by XOR of its high and low halves; e.g. time 0x100000002 contributes 1 ^ 2 = 3.
        int hash = (this.ads.hashCode() + ((this.adsEnum.hashCode() + (this.adsData.hashCode() * 31)) * 31)) * 31;
        long cacheTime = this.adsCacheTime;
        return hash + ((int) (cacheTime ^ (cacheTime >>> 32)));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AdsCacheBean(adsData=");
        builder.append(this.adsData);
        builder.append(", adsEnum=");
        builder.append(this.adsEnum);
        builder.append(", ads=");
        builder.append(this.ads);
        builder.append(", adsCacheTime=");
        builder.append(this.adsCacheTime);
        builder.append(')');
        return builder.toString();
    }
}
