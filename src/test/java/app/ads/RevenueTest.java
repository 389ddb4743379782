/*
 * Checks the revenue upload that each ad show posts. Each test starts an HttpTestServer, caches an
 * ad for one event through AdsLoader, shows or reports that ad, then reads the next posted JSON
 * holding "wire" and compares its fields. setUp clears the ad state through AdsSupport.reset and
 * stores the network IP that the upload is expected to echo.
 */
package app.ads;

import static app.ads.AdsSupport.cached;
import static app.ads.AdsSupport.run;
import static app.landenor.LandeNorEvent.*;
import static org.junit.Assert.*;

import adsapi.AdRevenue;
import app.landenor.HttpTestServer;
import app.landenor.UserPrefs;
import app.landenor.VpnState;
import app.model.AdsCacheBean;
import com.github.shadowsocks.bg.BaseService.State;
import com.github.shadowsocks.database.Profile;
import com.fast.unlimited.easy.tool.ui.MainActivity;
import com.fast.unlimited.easy.tool.ui.ResultActivity;
import core.ServiceHub;
import databinding.ActivityMainBinding;
import nativead.NativeAdWrapper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RevenueTest {
    private static final String IP = "198.51.100.7";

    @Before
    public void setUp() {
        AdsSupport.reset();
        // The interstitial test expects this stored value under "danube" and "bell" while no
        // connection is up.
        UserPrefs.editor.putString("networkIp", IP).commit();
    }

    private static void assertUpload(HttpTestServer server, String... keysAndValues) throws Exception {
        // Waits up to 10 s for a POST whose body contains "wire"; a timeout returns null, and
        // json() then throws on it, failing the test.
        JSONObject json = HttpTestServer.json(server.post("wire", 10));
        JSONObject wire = json.getJSONObject("wire");
        JSONObject ips = json.getJSONObject("immodest");
        // Arguments come as key, value, key, value; an odd count would read one past the end and
        // throw.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = keysAndValues[i];
            // Keys starting with "landenor" are read from the "immodest" object, all others from
            // "wire".
            assertEquals(key, keysAndValues[i + 1], (key.startsWith("landenor") ? ips : wire).getString(key));
        }
    }

    // The interstitial the home screen's create button shows posts its paid event: its ad unit,
    // precision name, the network IP, "null" while disconnected.
    @Test
    public void interstitialShowPostsRevenue() throws Exception {
        // try-with-resources shuts the server down even when an assertion fails, so port 443 is
        // free for the next test.
        try (HttpTestServer server = new HttpTestServer()) {
            AdsLoader.INSTANCE.cacheAds(FAST_QR_I_2FUN);
            run();
            // The expected ad unit is read from the cached entry, because which placement entry
            // loaded depends on the placements data.
            String id = cached(FAST_QR_I_2FUN).adsData.landenor_id;
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((ActivityMainBinding) home.getBinding()).create.performClick();
            // With the VPN stopped, both landenor IP keys hold the literal text "null", while
            // danube and bell carry the stored network IP.
            assertUpload(server, "chomsky", "0", "accost", "USD", "oboist", id, "quadric", "admob", "lateran", id,
                    "erasmus", "landenor_i_2fun", "brew", "InterstitialAd", "huston", "UNKNOWN", "danube", IP,
                    "bell", IP, "landenor_req_ip", "null", "landenor_imp_ip", "null");
        }
    }

    // While connected, a native ad's upload names its response id, the server host and name.
    @Test
    public void connectedNativeShowPostsServer() throws Exception {
        try (HttpTestServer server = new HttpTestServer()) {
            // The profile's host is expected under danube and bell, and pendingName under both
            // landenor IP keys, once the state reads Connected.
            ServiceHub.instance.connect(new Profile("vpn1.example"));
            VpnState.connectionState = State.Connected;
            VpnState.pendingName = "Osaka";
            AdsLoader.INSTANCE.cacheAds(FAST_QR_N_SCAN);
            run();
            NativeAdWrapper ad = (NativeAdWrapper) cached(FAST_QR_N_SCAN).ads;
            Robolectric.buildActivity(ResultActivity.class).setup();
            run();
            // For a native ad, oboist carries the response id from the ad's response details
            // rather than an ad unit.
            assertUpload(server, "oboist", ad.getResponseDetails().binder.getResponseId(), "brew", "NativeAd",
                    "erasmus", "landenor_n_scan", "danube", "vpn1.example", "bell", "vpn1.example",
                    "landenor_req_ip", "Osaka", "landenor_imp_ip", "Osaka");
        }
    }

    // An open ad's upload names its ad unit; each precision code gets its name, others none.
    @Test
    public void openAdValueAndPrecision() throws Exception {
        try (HttpTestServer server = new HttpTestServer()) {
            AdsLoader.INSTANCE.cacheAds(FAST_QR_OPEN);
            run();
            AdsCacheBean ad = cached(FAST_QR_OPEN);
            String id = ad.adsData.landenor_id;
            // Calls reportAdValue directly with code 3, "EUR" and 1500 to show that value,
            // currency and code name pass through; label goes to danube and key to
            // landenor_req_ip.
            ad.reportAdValue(new AdRevenue(3, "EUR", 1500), "label", "key");
            assertUpload(server, "chomsky", "1500", "accost", "EUR", "oboist", id, "brew", "AppOpenAd",
                    "huston", "PRECISE", "danube", "label", "landenor_req_ip", "key");
            // Code 4 has no name, so huston is empty; the first upload was already taken from the
            // queue, so this reads the second one.
            ad.reportAdValue(new AdRevenue(4, "EUR", 1), "label", "key");
            assertUpload(server, "huston", "");
        }
    }
}
