/*
 * Picks a load path from the configured ad type, works out two labels for revenue reporting, and
 * starts one asynchronous load. The outcome comes back through callbacks held on this controller.
 * Interstitial and app-open loads go through FullScreenAd and OpenAd with their own load
 * callbacks. Native loads build an AdLoader and attach NativeAdLoadCallback and AdEventListener to
 * it. Every callback reads config, onResult, onError or tag from the controller, which is why the
 * constructor assigns these fields before starting any load.
 */
package app.ads;

import a5.e0_2;
import a5.h2_2;
import a5.i2_2;
import a5.k3_2;
import a5.n_2;
import a5.r3_2;
import a5.v2_2;
import a5.w2_2;

import android.app.Application;
import android.os.RemoteException;

import app.landenor.UserPrefs;
import app.landenor.VpnState;
import app.model.AdsBean;
import app.model.AdsCacheBean;

import appopen.OpenAd;

import com.fast.unlimited.easy.tool.QrApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import d6.ao;
import d6.ap;
import common.AdLog;
import d6.cz;
import d6.pw;
import d6.vn;
import d6.w30;
import kotlin.jvm.internal.Intrinsics;

import interstitial.FullScreenAd;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref;

/**
 * Starts one ad load on construction, chosen by config.landenorType: "inter", "open" or "native".
 * Any other type loads nothing and never calls onResult.
 */
public final class AdController
{
    /**
     * Ad settings: landenor_type picks the load path and landenor_id is passed as the ad unit. The
     * load callbacks also copy this object into each AdsCacheBean they build.
     */
    public final AdsBean config;
    /**
     * Called with (cached ad, "") on success or with (null, "error: " + message) when a load
     * fails.
     */
    public final Function2<AdsCacheBean, String, Unit> onResult;
    /**
     * Invoked by AdEventListener after each native ad impression has been logged and counted.
     */
    public final Function0<Unit> onError;
    /**
     * Put in front of the show and click lines that AdEventListener writes to the log.
     */
    public final String tag;
    
    /**
     * Only tag is null-checked; config and its landenor_type are used right away, so a null in
     * either throws before any load starts.
     */
    public AdController(final String tag, final AdsBean config, final Function2<? super AdsCacheBean, ? super String, Unit> onResult, final Function0<Unit> onError) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.config = config;
        this.onResult = (Function2<AdsCacheBean, String, Unit>)onResult;
        this.onError = onError;
        // Checking hashCode first and then confirming with equals keeps a colliding string out of
        // a branch. For example, "inter" passes both checks, while another string with the same
        // hash fails equals and loads nothing.
        final String landenorType = config.landenor_type;
        final int hashCode = landenorType.hashCode();
        // The literal text "null", not a null reference, is the session label used whenever no VPN
        // connection is active.
        String sessionKey = "null";
        // Stays empty when a VPN connection is active but its state, profile or host is missing.
        String userId = "";
        // hash codes of "native", "open" and "inter"
        if (hashCode != -1052618729) {
            if (hashCode != 3417674) {
                if (hashCode == 100361436 && landenorType.equals("inter")) {
                    // Connected example: a profile host "h" makes userId "h" and the session label
                    // VpnState.pendingName. When disconnected, userId is the saved network IP and
                    // the label is "null".
                    if (VpnState.isConnected()) {
                        final service.ServiceStatus.Active connection = core.ServiceHub.instance.getActiveState();
                        if (connection != null) {
                            final com.github.shadowsocks.database.Profile profile = connection.profile;
                            if (profile != null) {
                                final String host = profile.host;
                                if (host != null) {
                                    userId = host;
                                }
                            }
                        }
                    }
                    else {
                        userId = UserPrefs.INSTANCE.getNetworkIp();
                    }
                    final String pending = VpnState.isConnected() ? VpnState.pendingName : sessionKey;
                    final Application application = QrApplication.getApplication();
                    final String landenorId = config.landenor_id;
                    final AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    // The callback keeps userId and pending, so revenue reports for the loaded ad
                    // carry both labels.
                    FullScreenAd.load(application, landenorId, new AdRequest(requestBuilder), new InterstitialLoadCallback(this, userId, pending));
                }
            }
            else if (landenorType.equals("open")) {
                if (VpnState.isConnected()) {
                    final service.ServiceStatus.Active connection = core.ServiceHub.instance.getActiveState();
                    if (connection != null) {
                        final com.github.shadowsocks.database.Profile profile = connection.profile;
                        if (profile != null) {
                            final String host = profile.host;
                            if (host != null) {
                                userId = host;
                            }
                        }
                    }
                }
                else {
                    userId = UserPrefs.INSTANCE.getNetworkIp();
                }
                final String pending = VpnState.isConnected() ? VpnState.pendingName : sessionKey;
                final Application application = QrApplication.getApplication();
                final String landenorId = config.landenor_id;
                final AdRequest.Builder requestBuilder = new AdRequest.Builder();
                // Follows the interstitial path but loads through OpenAd, whose callback tags
                // revenue with type 2 instead of 1.
                OpenAd.load(application, landenorId, new AdRequest(requestBuilder), 1, new OpenAdLoadCallback(this, userId, pending));
            }
        }
        else if (landenorType.equals("native")) {
            // A new flag for each native load, shared with AdEventListener so at most one click is
            // counted for the ad loaded here.
            final Ref.BooleanRef clickTracker = new Ref.BooleanRef();
            if (VpnState.isConnected()) {
                final service.ServiceStatus.Active connection = core.ServiceHub.instance.getActiveState();
                if (connection != null) {
                    final com.github.shadowsocks.database.Profile profile = connection.profile;
                    if (profile != null) {
                        final String host = profile.host;
                        if (host != null) {
                            userId = host;
                        }
                    }
                }
            }
            else {
                userId = UserPrefs.INSTANCE.getNetworkIp();
            }
            final String pending = VpnState.isConnected() ? VpnState.pendingName : sessionKey;
            final Application application = QrApplication.getApplication();
            final String landenorId = config.landenor_id;
            final a5.l_2 clientFactory = n_2.f.b;
            final pw adapterCreator = new pw();
            Objects.requireNonNull(clientFactory);
            // Builder for this ad unit; the steps below register listeners on it before the
            // AdLoader is built from it. A listener that fails to register is only logged, and the
            // load still goes ahead without it.
            final e0_2 loaderBuilder = (e0_2)new a5.h_2(clientFactory, application, landenorId, adapterCreator).d(application, false);
            final NativeAdLoadCallback nativeCallback = new NativeAdLoadCallback(this, userId, pending);
            try {
                loaderBuilder.K2(new cz(nativeCallback));
            }
            catch (RemoteException e) {
                AdLog.error("Failed to add google native ad listener", e);
            }
            final AdEventListener adEventListener = new AdEventListener(this, clickTracker);
            try {
                loaderBuilder.Z1(new k3_2(adEventListener));
            }
            catch (RemoteException e) {
                AdLog.error("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, the catch builds the AdLoader from a fallback object instead,
                // so adLoader is never null when loading starts.
                adLoader = new AdLoader(application, loaderBuilder.b(), r3_2.a);
            }
            catch (RemoteException e) {
                AdLog.error("Failed to build AdLoader.", e);
                final w2_2 fallback = new w2_2();
                adLoader = new AdLoader(application, new v2_2(fallback), r3_2.a);
            }
            final h2_2 requestBuilder = new h2_2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            final i2_2 adRequest = new i2_2(requestBuilder);
            ao.c(adLoader.b);
            // When both flags read true, the load is handed off and the constructor returns early;
            // otherwise the load is issued on the calling thread below.
            if ((Boolean)ap.c.j()) {
                final vn flag = ao.q8;
                if ((Boolean)a5.p_2.d.c.a(flag)) {
                    // load on the background executor
                    w30.b.execute(new b5.l_2(adLoader, adRequest));
                    return;
                }
            }
            try {
                // A RemoteException here is only logged; this code does not pass it on to
                // onResult.
                adLoader.c.s1(adLoader.a.a(adLoader.b, adRequest));
            }
            catch (RemoteException e) {
                AdLog.error("Failed to load ad.", e);
            }
        }
    }
}
