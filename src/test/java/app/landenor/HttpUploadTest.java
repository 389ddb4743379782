/*
 * Tests HttpUpload and LandeNorLogger against HttpTestServer: the posted device JSON with its
 * query and header, how status codes and I/O errors reach the two callbacks, the android id
 * fallback, and event posts. freshDevice clears preferences before each test. post() ties each
 * latch to one callback, so a test can wait on the one that fired.
 */
package app.landenor;

import static org.junit.Assert.*;

import android.os.*;
import android.provider.Settings;

import analytics.AnalyticsProvider;

import com.fast.unlimited.easy.tool.QrApplication;

import java.util.concurrent.*;

import kotlin.Unit;

import okhttp3.mockwebserver.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import platform.PlatformRoot;

/** The device JSON and its post, and events (LandeNorLogger). */
@RunWith(RobolectricTestRunner.class)
public class HttpUploadTest {
    /**
     * Each latch opens on its first count; JUnit builds a new test object per method, so every
     * test gets fresh ones.
     */
    private final CountDownLatch success = new CountDownLatch(1), failure = new CountDownLatch(1);

    @Before
    public void setUp() {
        HttpTestServer.freshDevice();
    }

    private void post(JSONObject json) {
        HttpUpload.INSTANCE.postJson(json, () -> { success.countDown(); return Unit.INSTANCE; },
                () -> { failure.countDown(); return Unit.INSTANCE; });
    }

    @Test
    public void postsDeviceJsonWithQueryAndHeader() throws Exception {
        UserPrefs.editor.putString("networkIp", "198.51.100.7").commit();
        // A colon and a space in the manufacturer show the escaping: URL-encoded as LG%3A+Mobile
        // in the query, but the header carries "LG Mobile" with the colon dropped.
        ShadowBuild.setManufacturer("LG: Mobile");
        try (HttpTestServer server = new HttpTestServer()) {
            post(HttpUpload.INSTANCE.buildDeviceInfo());
            RecordedRequest request = server.post("holly", 10);
            // The query starts with an empty crease, then the release version, the encoded
            // manufacturer and magruder.
            assertTrue(request.getPath(), request.getPath().startsWith("/enigma/strain/flutter/ascii?crease=&blizzard="
                    + Build.VERSION.RELEASE + "&hanson=LG%3A+Mobile&magruder="));
            assertEquals("LG Mobile", request.getHeader("hanson"));
            JSONObject json = HttpTestServer.json(request);
            assertEquals("5f1c2d3e4a5b6c7d", json.getJSONObject("holly").getString("duodenum"));
            assertEquals("198.51.100.7", json.getJSONObject("throaty").getString("facto"));
            assertTrue(success.await(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void otherStatusCallsNeitherAndIoErrorCallsFailure() throws Exception {
        try (HttpTestServer server = new HttpTestServer()) {
            // Answers are matched by body text, so each post below gets its own response: a 500
            // status, or a connection dropped after the request.
            server.answer("status500", new MockResponse().setResponseCode(500));
            server.answer("ioError", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
            post(new JSONObject().put("status500", 1));
            assertNotNull(server.post("status500", 10));
            // After a 500 the request still arrives, yet success stays unsignalled through a
            // one-second wait.
            assertFalse(success.await(1, TimeUnit.SECONDS));
            post(new JSONObject().put("ioError", 1));
            // A dropped connection reaches the failure callback.
            assertTrue(failure.await(10, TimeUnit.SECONDS));
        }
    }

    @Test
    public void androidIdIsKeptAndEmptyOrBadIdBecomesUuid() {
        QrApplication app = QrApplication.getApplication();
        // This id is not kept: a 36-character value, the length of a UUID string, comes back
        // instead.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String id = HttpUpload.INSTANCE.getAndroidId();
        assertEquals(36, id.length());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        // An empty id then returns the same value as before, so the generated id is stored and
        // reused.
        assertEquals(id, HttpUpload.INSTANCE.getAndroidId());
        // Clearing the preferences drops the stored id, so a different one is generated.
        UserPrefs.editor.clear().commit();
        String other = HttpUpload.INSTANCE.getAndroidId();
        assertEquals(36, other.length());
        assertNotEquals(id, other);
    }

    @Test
    public void eventGoesToAnalyticsAndIsPostedWithItsParameters() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("from", "home");
        bundle.putInt("count", 3);
        try (HttpTestServer server = new HttpTestServer()) {
            // The event is recorded in the analytics client's list and also posted, with its name
            // under highball and each bundle entry under "virtuoso&" plus its key, the int keeping
            // its type.
            LandeNorLogger.INSTANCE.reportEvent("qr_scan", bundle);
            var events = AnalyticsProvider.get(PlatformRoot.INSTANCE).client.events;
            assertEquals("qr_scan", events.get(events.size() - 1).first);
            JSONObject json = HttpTestServer.json(server.post("qr_scan", 10));
            assertEquals("qr_scan", json.getString("highball"));
            assertEquals("home", json.getString("virtuoso&from"));
            assertEquals(3, json.getInt("virtuoso&count"));
        }
    }

    @Test
    public void buyFlagTellsWhetherTheReferrerCameFromAnAd() throws Exception {
        try (HttpTestServer server = new HttpTestServer()) {
            // A referrer holding GCLID makes Isbuy true; the organic referrer below makes it
            // false.
            UserPrefs.editor.putString("referrerContent", "utm_source=google-play&GCLID=x1").commit();
            LandeNorLogger.INSTANCE.reportEventWithBuyFlag("fast_qr_ad");
            assertTrue(HttpTestServer.json(server.post("fast_qr_ad", 10)).getBoolean("virtuoso&Isbuy"));
            UserPrefs.editor.putString("referrerContent", "utm_source=google-play&utm_medium=organic").commit();
            LandeNorLogger.INSTANCE.reportEventWithBuyFlag("fast_qr_organic");
            assertFalse(HttpTestServer.json(server.post("fast_qr_organic", 10)).getBoolean("virtuoso&Isbuy"));
        }
    }
}
