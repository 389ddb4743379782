/*
 * Opens the VPN screens one by one under Robolectric, clicks their controls and checks the shared
 * VpnState, the running service and the screens each click starts. Each test starts from
 * SplashTest.reset, a stopped ServiceHub, server index 0 and an empty pendingName, because those
 * are static and carry over between tests. Screens are built from the intent the previous screen
 * started, so extras pass through as in the app; the ad test waits with SplashTest.until for ad
 * views to appear and steps time with SplashTest.tick.
 */
package com.fast.unlimited.easy.tool.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.ads.AdsLoader;
import app.landenor.LinkStatus;
import app.landenor.UserPrefs;
import app.landenor.VpnState;
import app.model.LinkServerBean;
import app.ui.model.StatusViewModel;

import com.fast.unlimited.easy.tool.QrApplication;
import com.fast.unlimited.easy.tool.R;
import com.github.shadowsocks.bg.BaseService.State;

import core.ServiceHub;

import databinding.ActivityConnectResultBinding;
import databinding.ActivityConnectServerBinding;
import databinding.ActivityConnectVpnBinding;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectScreensTest {

    @Before
    public void setUp() {
        SplashTest.reset();
        ServiceHub.instance.stop();
        VpnState.serverIndex = 0;
        VpnState.pendingName = "";
    }

    @Test
    public void startLoadsServersOnThisMachineWithTheirFlags() throws Exception {
        List<LinkServerBean> servers = VpnState.servers;
        // The app loads seven servers, each on a loopback address, and only the one named "Faster
        // server" gets the default icon.
        assertEquals(7, servers.size());
        for (LinkServerBean server : servers) {
            assertTrue(InetAddress.getByName(server.linkHost).isLoopbackAddress());
            int icon = VpnState.iconForCountry(server.normalizedLinkName());
            assertEquals(server.linkName, server.linkName.equals("Faster server"), icon == R.drawable.server_default_icon);
        }
        // Index 4 is the South Korea server, whose normalized name matches the koreasouth
        // drawable.
        assertEquals(R.drawable.koreasouth, VpnState.iconForCountry(servers.get(4).normalizedLinkName()));
        // An index past the seven servers makes currentServer fall back to the first, Japan, and
        // reset the index.
        VpnState.serverIndex = 9;
        assertEquals("Japan", VpnState.currentServer().linkName);
        assertEquals(0, VpnState.serverIndex);
    }

    @Test
    public void homeButtonOpensConnectScreenThatConnectsAndStops() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.connect).performClick();
        ConnectVpnActivity screen = start(ConnectVpnActivity.class, home);
        ActivityConnectVpnBinding b = screen.getBinding();
        assertEquals("Japan", b.tvServer.getText().toString());
        assertEquals(R.drawable.japan, shadowOf(b.tvServer.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        assertEquals("Connect", b.tvConnect.getText().toString());
        assertEquals("00:00:00", b.tvTime.getText().toString());
        List<LinkStatus> states = new ArrayList<>();
        ((StatusViewModel) screen.viewModel.getValue()).linkState.observeForever(states::add);

        // Connecting takes the current server's host as pendingName and as the running profile's
        // host, and opens the result screen.
        b.tvConnect.performClick();
        assertEquals(State.Connected, VpnState.connectionState);
        assertEquals("127.0.0.1", VpnState.pendingName);
        assertEquals("127.0.0.1", ServiceHub.instance.getActiveState().profile.host);
        assertEquals("Stop", b.tvConnect.getText().toString());
        assertEquals("00:00:00", b.tvTime.getText().toString());
        assertEquals(ConnectResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 3.1 s of looper time moves the timer to three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("00:00:03", b.tvTime.getText().toString());

        // Stopping clears the active state, resets the timer and opens the result screen again.
        b.tvConnect.performClick();
        assertEquals(State.Stopped, VpnState.connectionState);
        assertNull(ServiceHub.instance.getActiveState());
        assertEquals("Connect", b.tvConnect.getText().toString());
        assertEquals("00:00:00", b.tvTime.getText().toString());
        assertEquals(ConnectResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(List.of(LinkStatus.LINK_S_LOADING, LinkStatus.LINK_SUCCESS, LinkStatus.LINK_F_LOADING,
                LinkStatus.LINK_FAILED), states.subList(1, 5));
        // With the service stopped, further time leaves the timer at zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:00:00", b.tvTime.getText().toString());
    }

    @Test
    public void afterTheSplashPreloadVpnScreensShowNativeAdsAndInterstitials() throws Exception {
        // Caches ads first, as after the splash, so the connect screen can show a native ad and
        // interstitials.
        AdsLoader.INSTANCE.cacheAds();
        ConnectVpnActivity screen = Robolectric.buildActivity(ConnectVpnActivity.class).setup().get();
        SplashTest.until(() -> screen.getAdContainer().findViewById(R.id.ads_media) != null);
        int shows = UserPrefs.getRecordShow();
        // The connect click counts one ad show and holds back the result screen until three ticks
        // later.
        screen.findViewById(R.id.tv_connect).performClick();
        assertEquals(shows + 1, UserPrefs.getRecordShow());
        assertNull(nextStarted());
        SplashTest.tick(3);
        ConnectResultActivity result = start(ConnectResultActivity.class, screen);
        SplashTest.until(() -> result.getAdContainer().getChildCount() == 1);
        screen.findViewById(R.id.back).performClick();
        // Back brings the count to two more shows than after the connect click, and the screen
        // finishes only after three further ticks.
        assertEquals(shows + 3, UserPrefs.getRecordShow());
        assertFalse(screen.isFinishing());
        SplashTest.tick(3);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void guideDialogSkipClosesItOpenOpensConnectScreenThatConnectsAtOnce() {
        QrApplication.showGuide = true;
        VpnState.priority = 1;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        // With showGuide set, the guide dialog is up after 300 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        AlertDialog guide = ShadowAlertDialog.getLatestAlertDialog();
        // Skip closes the dialog and starts nothing.
        guide.findViewById(R.id.skip).performClick();
        assertFalse(guide.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Setting the flag again and resuming the screen shows the guide once more.
        QrApplication.showGuide = true;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        guide = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(guide.isShowing());
        // Open closes the dialog and starts the connect screen, which connects right away and
        // opens the result screen.
        guide.findViewById(R.id.tv_open).performClick();
        assertFalse(guide.isShowing());
        ConnectVpnActivity screen = start(ConnectVpnActivity.class, home);
        assertTrue(VpnState.isConnected());
        assertEquals("Stop", screen.getBinding().tvConnect.getText().toString());
        assertEquals(ConnectResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void restrictedCountryDialogClosesTheScreen() {
        // Puts the device's country code in the first restricted slot, so an auto-start shows a
        // blocking dialog instead of connecting.
        VpnState.restrictedCountries.set(0, VpnState.countryCode);
        try {
            ConnectVpnActivity screen = Robolectric.buildActivity(ConnectVpnActivity.class,
                    new Intent().putExtra("isAuto", true)).setup().get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(VpnState.isConnected());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertTrue(screen.isFinishing());
        } finally {
            // restrictedCountries is static, so its first entry goes back to "IR" even when an
            // assertion fails.
            VpnState.restrictedCountries.set(0, "IR");
        }
    }

    @Test
    public void serverListPickBecomesCurrentOnConnectScreen() {
        ActivityController<ConnectVpnActivity> controller = Robolectric.buildActivity(ConnectVpnActivity.class).setup();
        ActivityConnectVpnBinding b = controller.get().getBinding();
        // The server label opens the list screen, which has one row per server.
        b.tvServer.performClick();
        ConnectServerActivity list = start(ConnectServerActivity.class, controller.get());
        ActivityConnectServerBinding lb = list.getBinding();
        assertEquals(7, lb.layoutServers.getChildCount());
        TextView row = (TextView) lb.layoutServers.getChildAt(2);
        assertEquals("United Kingdom", row.getText().toString());
        assertEquals(R.drawable.unitedkingdom, shadowOf(row.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        // Picking row 2 sets the index to 2 and closes the list; the connect screen shows the pick
        // only after it resumes.
        row.performClick();
        assertEquals(2, VpnState.serverIndex);
        assertTrue(list.isFinishing());
        controller.pause().resume();
        assertEquals("United Kingdom", b.tvServer.getText().toString());
        b.tvConnect.performClick();
        assertEquals("127.0.0.3", VpnState.pendingName);

        ConnectServerActivity again = Robolectric.buildActivity(ConnectServerActivity.class).setup().get();
        // Back closes a list without changing the index.
        again.getBinding().back.performClick();
        assertTrue(again.isFinishing());
        assertEquals(2, VpnState.serverIndex);
    }

    @Test
    public void resultShowsStateAndServerAndBackCloses() {
        // Index 6, the last server, is "Faster server" with the default icon, and a stopped state
        // reads "Disconnected".
        VpnState.serverIndex = 6;
        ConnectResultActivity result = Robolectric.buildActivity(ConnectResultActivity.class).setup().get();
        ActivityConnectResultBinding b = result.getBinding();
        assertEquals("Disconnected", b.tvState.getText().toString());
        assertEquals("Faster server", b.tvServer.getText().toString());
        assertEquals(R.drawable.server_default_icon, shadowOf(b.tvServer.getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        b.back.performClick();
        assertTrue(result.isFinishing());

        VpnState.connectionState = State.Connected;
        result = Robolectric.buildActivity(ConnectResultActivity.class).setup().get();
        assertEquals("Connected", result.getBinding().tvState.getText().toString());
    }

    /**
     * Pops the next start recorded on the application, so each call consumes one intent.
     */
    private static Intent nextStarted() {
        return shadowOf(QrApplication.getApplication()).getNextStartedActivity();
    }

    /**
     * Pops the next intent started from the given screen, checks its target class and builds that
     * screen from it, so the intent's extras arrive as sent.
     */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
