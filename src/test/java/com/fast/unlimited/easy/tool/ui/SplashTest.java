/*
 * Robolectric tests that drive app start, the splash screen and the return from the background,
 * checking saved prefs, the ad cache, started screens and uploads. Each test calls reset() first,
 * because statics such as UserPrefs, AdsLoader's cache and VpnState would otherwise carry one
 * test's values into the next. until() waits on work done on other threads by sleeping in real
 * time and advancing the main looper in turn. tick() only advances the looper's clock. next()
 * takes each started screen off the queue, so the order of its calls matters.
 */
package com.fast.unlimited.easy.tool.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.provider.Settings;

import com.fast.unlimited.easy.tool.QrApplication;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import app.ads.AdsLoader;
import app.landenor.*;
import app.model.*;
import databinding.ActivityOpenBinding;
import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** App start, the splash and the return from the background; helpers for the other screens' tests. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Same yyyy-MM-dd form as the stored recordTime, so tests can seed or expect the current day.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** Clears the process-wide state one test leaves for the next. */
    static QrApplication reset() {
        QrApplication app = QrApplication.getApplication();
        // A device always has an android id; Robolectric has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
        // commit writes at once, so the clear is done before the test seeds its own prefs.
        UserPrefs.editor.clear().commit();
        // The same-day test expects this cache empty, so a preload left by an earlier test would
        // fail it.
        AdsLoader.INSTANCE.getCacheAds().clear();
        for (LandeNorEvent e : LandeNorEvent.values()) e.isFree = false;
        ActivityStack.activityStack.clear();
        // get returns the single provider whatever it is passed; clearing its events lets upload
        // checks see only this test's events.
        analytics.AnalyticsProvider.get(null).client.events.clear();
        // The chained assignment sets all three flags to false.
        QrApplication.showGuide = QrApplication.pickingImage = QrApplication.showAds = false;
        // A fixed VPN baseline; the background test lowers priority to 1 before its splash, so it
        // is put back to 2 here.
        VpnState.connectionState = com.github.shadowsocks.bg.BaseService.State.Stopped;
        VpnState.group = "A";
        VpnState.priority = 2;
        VpnState.level = 1;
        return app;
    }

    /** Runs the main looper beside real time (ad cache checks and uploads wait on other threads). */
    static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a true one returns at once; at most 200
        // rounds of 50 ms sleep and 100 ms looper time, about 10 s of wall time and 20 s of looper
        // time.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Checks once more, so a timeout fails here instead of passing silently.
        assertTrue(done.getAsBoolean());
    }

    /** Steps of 100 ms: a paused choreographer draws one frame a step. */
    static void tick(int steps) {
        // No real sleep: tick(50) moves the looper's clock 5 s.
        for (int i = 0; i < steps; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The class name of the next screen started, or null. */
    static String next(QrApplication app) {
        // This removes the intent from the queue, so a second call gives the screen started after
        // it, or null.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void appStartLoadsDataAndRunsLookups() throws Exception {
        QrApplication app = reset();
        String order = "";
        // Joins the open ads' priorities in list order; "321" means they are held from highest to
        // lowest.
        for (AdsBean ad : LandeNorEvent.FAST_QR_OPEN.ads) order += ad.landenor_priority;
        assertEquals("321", order);
        assertEquals("127.0.0.1", VpnState.servers.get(0).linkHost);

        // Start again with a store that reports a referrer, an ad id and the IP lookup's server.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(store);
        ComponentName service = new ComponentName(store.packageName, "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        Bundle referrer = new Bundle();
        referrer.putString("install_referrer", "utm_source=fb4a");
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                return referrer;
            }
        });
        // Set before onCreate, and put back in finally so later tests see no ad id.
        adid.AdIdClient.info = new adid.AdIdClient.Info("ad-42", false);
        try (HttpTestServer server = new HttpTestServer()) {
            server.ip = new MockResponse().setBody("{\"ip\":\"203.0.113.9\"}");
            // Runs the application's start a second time, now with the referrer service, ad id and
            // server in place.
            app.onCreate();
            // All three results come from other threads, so the test waits for them together.
            until(() -> UserPrefs.prefs.getBoolean("isInstall", false) && "203.0.113.9".equals(UserPrefs.getNetworkIp())
                    && "ad-42".equals(UserPrefs.prefs.getString("tankard", "")));
        } finally {
            adid.AdIdClient.info = new adid.AdIdClient.Info(null, false);
        }
        assertEquals("utm_source=fb4a", UserPrefs.getReferrerContent());
    }

    @Test
    public void newDaySplashResetsCountersPreloadsShowsOpenAdThenGoesHome() throws Exception {
        QrApplication app = reset();
        // An old day with counts 7 and 3; the new day should set recordTime to today and the
        // counts to 0, then the open ad makes the show count 1.
        UserPrefs.editor.putString("recordTime", "2000-01-01").putInt("recordShow", 7).putInt("recordClick", 3).commit();
        // The progress bar then moves with the looper's clock, so tick() sets how far it gets.
        ShadowChoreographer.setPaused(true); // the progress animation follows the looper's clock
        try (HttpTestServer server = new HttpTestServer()) {
            ActivityController<OpenActivity> c = Robolectric.buildActivity(OpenActivity.class).create();
            OpenActivity splash = c.get();
            // A back press before the splash starts must not close it.
            splash.onBackPressed();
            assertFalse(splash.isFinishing());
            c.start().resume().visible();
            tick(50);
            int progress = ((ActivityOpenBinding) splash.getBinding()).linearProgress.getProgress();
            // After 5 s of looper time the bar must sit between 40 and 60; the message gives the
            // value on failure.
            assertTrue(progress + "", progress > 40 && progress < 60);
            // peek leaves the intent queued, so next() below still reads it.
            until(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), next(app));
            assertTrue(splash.isFinishing());
            assertEquals(TODAY, UserPrefs.prefs.getString("recordTime", ""));
            assertEquals(1, UserPrefs.getRecordShow()); // the open ad
            assertEquals(0, UserPrefs.getRecordClick());
            EnumSet<LandeNorEvent> cached = EnumSet.noneOf(LandeNorEvent.class);
            for (AdsCacheBean ad : AdsLoader.INSTANCE.getCacheAds()) cached.add(ad.adsEnum);
            // EnumSet.range takes events by declaration order; the cache must hold exactly that
            // run.
            assertEquals(EnumSet.range(LandeNorEvent.FAST_QR_N_HOME, LandeNorEvent.FAST_QR_V_IN), cached);
            // 6 s more: the bar still reaches 100 after the next screen has started.
            tick(60);
            assertEquals(100, ((ActivityOpenBinding) splash.getBinding()).linearProgress.getProgress());
            RecordedRequest post;
            // Reads uploads one by one until a body contains "highball":"vigorous"; a null ends
            // the loop and fails the next assert.
            do post = server.post(); while (post != null && !post.getBody().readUtf8().contains("\"highball\":\"vigorous\""));
            assertNotNull("no session upload", post);
        }
    }

    @Test
    public void sameDaySplashKeepsCountersAndAtTheAdLimitGoesHomeWithoutAd() throws Exception {
        QrApplication app = reset();
        // Same day with recordShow at 50: the counters stay and no ad shows or is preloaded.
        UserPrefs.editor.putString("recordTime", TODAY).putInt("recordShow", 50).putInt("recordClick", 3).commit();
        // setup() runs create, start, resume and visible in one call.
        OpenActivity splash = Robolectric.buildActivity(OpenActivity.class).setup().get();
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(app));
        assertTrue(splash.isFinishing());
        assertEquals(50, UserPrefs.getRecordShow());
        assertEquals(3, UserPrefs.getRecordClick());
        assertTrue(AdsLoader.INSTANCE.getCacheAds().isEmpty());
    }

    // Background (app.landenor.ActivityCallback): its job waits in real time.
    @Test
    public void awayThreeSecondsClosesOtherScreensSetsGuideFlagAndReopensSplash() throws Exception {
        QrApplication app = reset();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ConnectVpnActivity> vpn = Robolectric.buildActivity(ConnectVpnActivity.class).setup();
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class).setup();
        // Wall time, because the background job waits in real time.
        long away = System.currentTimeMillis();
        vpn.pause().stop();
        home.pause().stop();
        set.pause().stop();
        until(() -> QrApplication.showGuide);
        // The guide flag comes no sooner than 5 s after leaving.
        assertTrue(System.currentTimeMillis() - away >= 5000);
        // Only the settings screen is closed; home and the VPN screen are kept.
        assertTrue(set.get().isFinishing());
        assertFalse(home.get().isFinishing() || vpn.get().isFinishing());
        // Coming back to home starts the splash.
        home.restart();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenActivity.class.getName(), splash.getComponent().getClassName());
        // A second return starts no further splash.
        home.stop().restart();
        assertNull(next(app));
        // The splash shows its open ad and hands back to the kept home screen, which shows the guide.
        VpnState.priority = 1;
        // The splash is built from the intent home started.
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class, splash).setup().get();
        until(open::isFinishing);
        // The splash ends without starting a screen, leaving the kept home screen.
        assertNull(next(app));
        home.resume();
        tick(3);
        // 300 ms after resuming, home shows the guide dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void returnWithinThreeSecondsOrPickingImageKeepsEverything() throws Exception {
        QrApplication app = reset();
        ActivityController<SetActivity> set = Robolectric.buildActivity(SetActivity.class).setup();
        set.pause().stop();
        // Back after 1 s; the 4.5 s wait then passes the point where an absence of 5 s would have
        // acted.
        Thread.sleep(1000);
        set.restart();
        Thread.sleep(4500);
        assertFalse(set.get().isFinishing());
        assertFalse(QrApplication.showGuide);
        set.stop().restart();
        assertNull(next(app));

        // While an image is being picked, a 3.5 s absence leaves the screen open.
        QrApplication.pickingImage = true;
        set.stop();
        Thread.sleep(3500);
        assertFalse(set.get().isFinishing());
    }
}
