/*
 * Covers two screens' click handling. On the home screen, the scan, create, settings and connect
 * buttons each open their screen, in some cases after an interstitial ad. Camera permission gates
 * scanning, and leaving home cancels a pending navigation. On the settings screen, each row sends
 * its intent and back closes the screen. Tests begin from the shared reset state and read started
 * activities through the next helper from SplashTest.
 */
package com.fast.unlimited.easy.tool.ui;

import static android.Manifest.permission.CAMERA;
import static com.fast.unlimited.easy.tool.ui.SplashTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fast.unlimited.easy.tool.*;

import app.ads.AdsLoader;
import app.landenor.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

/** The home screen's buttons (MainClickListener) and the settings screen's rows (SetClickListener). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeButtonsOpenTheirScreensAfterThe2funInterstitial() {
        QrApplication app = reset();
        // Granting the camera up front makes scan open without a permission request.
        shadowOf(app).grantPermissions(CAMERA);
        // Caches a 2fun interstitial and a home native ad before home starts, so both are
        // available when home creates its views.
        AdsLoader.INSTANCE.cacheAds(LandeNorEvent.FAST_QR_I_2FUN);
        AdsLoader.INSTANCE.cacheAds(LandeNorEvent.FAST_QR_N_HOME);
        tick(1);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home native ad stays off, though one is cached.
        assertEquals(0, home.getAdContainer().getChildCount());
        // The buttons and screens arrays are parallel: button i must lead to screen i.
        int[] buttons = {R.id.scan, R.id.create, R.id.set, R.id.connect};
        Class<?>[] screens = {ScanActivity.class, CreateActivity.class, SetActivity.class, ConnectVpnActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Gives any interstitial time to show and close before the started activity is read.
            tick(3);
            assertEquals(screens[i].getName(), next(app));
        }
        // No extra activity may start beyond the four expected.
        assertNull(next(app));
        // Scan and create each showed a 2fun interstitial.
        assertEquals(2, UserPrefs.getRecordShow());
    }

    @Test
    public void scanWithoutCameraAsksFirstAndNothingOpensWhileDeniedOrStopped() {
        QrApplication app = reset();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        home.findViewById(R.id.scan).performClick();
        // Without the camera permission, the first scan click asks only for the camera.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {CAMERA}, asked);
        shadowOf(app).getNextStartedActivity(); // the permission dialog
        c.pause(); // the answer comes before onResume, and no interstitial is cached
        // The result array holds -1 (denied), so nothing should open even after the wait.
        home.onRequestPermissionsResult(1, asked, new int[] {-1});
        tick(3);
        assertNull(next(app));
        shadowOf(app).grantPermissions(CAMERA);
        home.onRequestPermissionsResult(1, asked, new int[] {0});
        // Granting opens the scanner at once: the permission is now held and no interstitial is
        // cached.
        assertEquals(ScanActivity.class.getName(), next(app));
        c.resume();
        // Stopped before the interstitial closes: the creator does not open.
        AdsLoader.INSTANCE.cacheAds(LandeNorEvent.FAST_QR_I_2FUN);
        // Caches the interstitial before the create click so that click goes through an ad.
        tick(1);
        home.findViewById(R.id.create).performClick();
        c.pause().stop();
        tick(3);
        // The ad counted as shown once, but the creator never started because home stopped first.
        assertEquals(1, UserPrefs.getRecordShow());
        assertNull(next(app));
        c.restart(); // back within 3 s: the background cleanup is cancelled
    }

    @Test
    public void settingsRowsSendTheirIntentsAndBackCloses() {
        QrApplication app = reset();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        String store = "https://play.google.com/store/apps/details?id=com.fast.unlimited.easy.tool";
        // The rows and expected arrays are parallel: each row must send that action with that data
        // string.
        int[] rows = {R.id.us, R.id.web, R.id.update};
        String[][] expected = {{Intent.ACTION_SENDTO, "mailto:support@example.com"},
                {Intent.ACTION_VIEW, "https://example.com/privacy"}, {Intent.ACTION_VIEW, store}};
        for (int i = 0; i < rows.length; i++) {
            set.findViewById(rows[i]).performClick();
            Intent sent = shadowOf(app).getNextStartedActivity();
            // Comparing the action and data together makes a failure report both values.
            assertArrayEquals(expected[i], new String[] {sent.getAction(), sent.getDataString()});
        }
        set.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row wraps a plain-text send of the store link in a chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {Intent.ACTION_SEND, "text/plain", store},
                new String[] {share.getAction(), share.getType(), share.getStringExtra(Intent.EXTRA_TEXT)});
        // Checked before back, so none of the row clicks above may close the screen.
        assertFalse(set.isFinishing());
        set.findViewById(R.id.back).performClick();
        assertTrue(set.isFinishing());
    }
}
