/*
 * Drives the install-referrer flow with the real client. store() registers a store package whose
 * referrer service returns the details bundle, and connect() starts the client with
 * InstallReferrerListener and idles the main looper. The tests check the stored referrer, the
 * "decorum" install post, its retry after failure, and the isInstall flag that stops a second
 * post.
 */
package app.landenor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.*;
import android.os.*;

import com.android.installreferrer.api.InstallReferrerClient;
import com.fast.unlimited.easy.tool.QrApplication;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import okhttp3.mockwebserver.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real install-referrer client, which the host binds to a store service made here. */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {
    private final QrApplication app = QrApplication.getApplication();
    private final Bundle details = new Bundle();

    @Before
    public void setUp() {
        HttpTestServer.freshDevice();
    }

    private void store() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 90000000;
        ServiceInfo service = new ServiceInfo();
        service.packageName = store.packageName;
        // Package and service names must match what InstallReferrerClient binds to, or the bind
        // never reaches this stub.
        service.name = "com.google.android.finsky.externalreferrer.GetInstallReferrerService";
        store.services = new ServiceInfo[] {service};
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app).setComponentNameAndServiceForBindService(service.getComponentName(), new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                // Returns the same bundle for every request, so fields a test puts in details
                // before connecting are what the client reads.
                return details;
            }
        });
    }

    // As the app's start does it.
    private void connect() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(app).build();
        client.startConnection(new InstallReferrerListener(client));
        // Idling runs the bind and the listener callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitInstalled() throws InterruptedException {
        // Polls for up to about 10 s, since the install post completes off the main thread.
        for (int i = 0; i < 100 && !UserPrefs.prefs.getBoolean("isInstall", false); i++) Thread.sleep(100);
        assertTrue(UserPrefs.prefs.getBoolean("isInstall", false));
    }

    @Test
    public void referrerIsStoredAndInstallPostedOnce() throws Exception {
        String referrer = "utm_source=google-play&utm_medium=cpc";
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", 1700000000L);
        // Both timestamps must come back unchanged, under parkish and jogging.
        details.putLong("install_begin_timestamp_seconds", 1700000042L);
        store();
        try (HttpTestServer server = new HttpTestServer()) {
            connect();
            assertEquals(referrer, UserPrefs.getReferrerContent());
            JSONObject json = HttpTestServer.json(server.post("decorum", 10));
            assertEquals("5f1c2d3e4a5b6c7d", json.getJSONObject("holly").getString("duodenum"));
            JSONObject install = json.getJSONObject("decorum");
            assertEquals(referrer, install.getString("hey"));
            assertEquals(1700000000L, install.getLong("parkish"));
            assertEquals(1700000042L, install.getLong("jogging"));
            awaitInstalled();
            // With isInstall set, a second connection posts nothing within 3 s.
            connect();
            assertNull(server.post("decorum", 3));
        }
    }

    @Test
    public void failedPostIsRetriedTwoSecondsLater() throws Exception {
        details.putString("install_referrer", "utm_source=google-play");
        store();
        try (HttpTestServer server = new HttpTestServer()) {
            // Only the first "decorum" post is dropped; the answer is removed once used, so the
            // retry gets a 200.
            server.answer("decorum", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
            connect();
            assertNotNull(server.post("decorum", 10));
            long failed = System.nanoTime();
            assertNotNull(server.post("decorum", 10));
            // The retry arrives more than 1.5 s after the first post was taken, leaving slack
            // under the two seconds.
            assertTrue(System.nanoTime() - failed > 1_500_000_000L);
            awaitInstalled();
        }
    }

    @Test
    public void noStoreOrNoReferrerPostsNothing() throws Exception {
        try (HttpTestServer server = new HttpTestServer()) {
            // With no store installed nothing is stored; with the store but no referrer in
            // details, an empty string is stored and no install is posted.
            connect();
            assertFalse(UserPrefs.prefs.contains("referrerContent"));
            store();
            connect();
            assertEquals("", UserPrefs.prefs.getString("referrerContent", null));
            assertNull(server.post("decorum", 3));
        }
    }
}
