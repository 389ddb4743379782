/*
 * Runs the public-IP lookup and the advertising-id lookup to completion on the test thread, then
 * reads back the two preference values each one writes. Each IP lookup gets one canned HTTP answer
 * from a fresh local server. The id lookup reads whatever AdIdClient.info holds when it runs.
 */
package app.landenor;

import static org.junit.Assert.assertEquals;

import adid.AdIdClient;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lookups the app's start launches (waited for here): public IP, advertising id. */
@RunWith(RobolectricTestRunner.class)
public class IpConfigAndAdvertisingIdTest {
    @After
    public void tearDown() {
        // AdIdClient.info is static and outlives the test, so it goes back to an empty Info with
        // false after each one.
        AdIdClient.info = new AdIdClient.Info(null, false);
    }

    /**
     * runBlocking returns only once the lookup has finished, so both reads see its writes; a key
     * that was never written reads back as the text "null".
     */
    private static String run(Function2 lookup, String key, String key2) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, lookup);
        return UserPrefs.prefs.getString(key, null) + " " + UserPrefs.prefs.getString(key2, null);
    }

    private static String lookUpIp(MockResponse answer) throws Exception {
        try (HttpTestServer server = new HttpTestServer()) {
            server.ip = answer;
            return run(new IpConfigFetchCoroutine(null), "networkIp", "networkArea");
        }
    }

    private static String adId(AdIdClient.Info info) throws Exception {
        AdIdClient.info = info;
        Thread.sleep(500); // lets the app start's own run, if it read the earlier info, end first
        return run(new AdvertisingIdCoroutine(null), "tankard", "thruway");
    }

    @Test
    public void storesIpAndCountryCode() throws Exception {
        assertEquals("203.0.113.9 NZ", lookUpIp(new MockResponse().setBody("{\"ip\":\"203.0.113.9\",\"cc\":\"NZ\"}")));
        // With no "cc" field the area is stored as an empty string rather than left at its old
        // value.
        assertEquals("203.0.113.7 ", lookUpIp(new MockResponse().setBody("{\"ip\":\"203.0.113.7\"}")));
    }

    @Test
    public void otherAnswersAndErrorsStoreNoIp() throws Exception {
        // Seeds known values so each rejected answer below (a 201 status, an empty body, non-JSON,
        // a dropped connection) can be shown to leave them unchanged.
        UserPrefs.editor.putString("networkIp", "198.51.100.7").putString("networkArea", "DE").commit();
        String body = "{\"ip\":\"203.0.113.9\",\"cc\":\"NZ\"}";
        assertEquals("198.51.100.7 DE", lookUpIp(new MockResponse().setResponseCode(201).setBody(body)));
        assertEquals("198.51.100.7 DE", lookUpIp(new MockResponse()));
        assertEquals("198.51.100.7 DE", lookUpIp(new MockResponse().setBody("<html>")));
        assertEquals("198.51.100.7 DE", lookUpIp(new MockResponse().setBody(body).setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)));
    }

    @Test
    public void storesAdIdAndLimitTracking() throws Exception {
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d weston", adId(new AdIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", true)));
        // A null id is stored as an empty string, and false stores "ruffian" where true stored
        // "weston".
        assertEquals(" ruffian", adId(new AdIdClient.Info(null, false)));
        UserPrefs.editor.putString("tankard", "old-id").putString("thruway", "weston").commit();
        // A null Info writes nothing, so the seeded pair survives.
        assertEquals("old-id weston", adId(null));
    }
}
