/*
 * Drives the guide dialog that the home screen shows on resume while the application's guide flag
 * is set. The showGuide helper sets that flag, cycles the home activity and returns the newly
 * shown dialog or null. Other helpers read the last analytics event name and check for an
 * automatic connect launch. Tests change shared static state (priority, stored referrer, group,
 * connection state) and check which combinations show the dialog, open the connect screen
 * directly, or do nothing. They also check which of these outcomes clear the flag.
 */
package com.fast.unlimited.easy.tool.ui;

import static com.fast.unlimited.easy.tool.ui.SplashTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.fast.unlimited.easy.tool.*;

import java.util.List;

import app.landenor.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The guide dialog (GuideDialogCoroutine), started by the home screen's resume while its flag is set. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** Sets the flag and resumes home: the dialog shown after the 200 ms wait, or null. */
    static Dialog showGuide(ActivityController<MainActivity> home) {
        // Counting dialogs already shown lets the helper pick out only one that appears during
        // this call.
        int before = ShadowDialog.getShownDialogs().size();
        QrApplication.showGuide = true;
        // Pausing then resuming re-runs the home screen's resume logic on the same activity.
        home.pause().resume();
        tick(3);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Returns the first dialog shown after the count taken above, or null when none appeared.
        return shown.size() > before ? shown.get(before) : null;
    }

    static String lastEvent() {
        // Events are stored as pairs whose first element is the event name; this reads the newest
        // one and throws on an empty list.
        List<?> events = analytics.AnalyticsProvider.get(null).client.events;
        return ((android.util.Pair<?, ?>) events.get(events.size() - 1)).first.toString();
    }

    static void assertOpensConnectAuto(QrApplication app) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectVpnActivity.class.getName(), next.getComponent().getClassName());
        // The connect screen must be opened with isAuto set to true; a missing extra reads as
        // false.
        assertTrue(next.getBooleanExtra("isAuto", false));
    }

    @Test
    public void groupAPriority1ShowsGuideThatSkipClosesAndOpenConnects() {
        // Resets the shared application state from SplashTest before the test changes it.
        QrApplication app = reset();
        VpnState.priority = 1;
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog guide = showGuide(home);
        assertTrue(guide.isShowing());
        // Showing the dialog clears the flag, so the next resume will not show it again on its
        // own.
        assertFalse(QrApplication.showGuide);
        assertEquals("fast_my_qr_showpop", lastEvent());
        assertEquals((int) app.getResources().getDimension(R.dimen.guide_width), guide.getWindow().getAttributes().width);
        // Touches outside the dialog must not close it.
        assertFalse(shadowOf(guide).isCancelableOnTouchOutside());
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full back key press leaves the dialog open, so only its buttons close it.
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.skip).performClick();
        assertFalse(guide.isShowing());
        assertEquals("fast_my_qr_closepop", lastEvent());

        // The flag was cleared, so showGuide sets it again to get a second dialog from the same
        // home activity.
        guide = showGuide(home);
        guide.findViewById(R.id.tv_open).performClick();
        assertFalse(guide.isShowing());
        assertEquals("fast_my_qr_clickpop", lastEvent());
        assertOpensConnectAuto(app);
    }

    @Test
    public void guideFollowsPriorityReferrerGroupConnectionAndStop() {
        QrApplication app = reset();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // priority, stored referrer, shown
        Object[][] cases = {{2, "gclid=7", true}, {2, "utm_source=google-play", false},
                {3, "facebook_ads", true}, {3, "FB4A.app", true}, {3, "x_fb4a", false}};
        // Each row sets a priority and a stored referrer, then expects the dialog to appear or
        // not; the referrer string is the assertion message.
        for (Object[] c : cases) {
            VpnState.priority = (Integer) c[0];
            UserPrefs.editor.putString("referrerContent", (String) c[1]).commit();
            Dialog guide = showGuide(home);
            assertEquals(c[1] + "", c[2], guide != null);
            // Dismissed so the next row starts with no guide on screen.
            if (guide != null) guide.dismiss();
        }
        VpnState.group = "B";
        // Group B shows no dialog but still opens the connect screen with isAuto.
        assertNull(showGuide(home));
        assertOpensConnectAuto(app);

        VpnState.connectionState = com.github.shadowsocks.bg.BaseService.State.Connected;
        // While already connected, nothing is shown and, per the next two checks, the flag is
        // cleared and no screen opens.
        assertNull(showGuide(home));
        assertFalse(QrApplication.showGuide);
        assertNull(next(app));

        // Stopped during the wait: nothing, and the flag stays for the next resume.
        VpnState.connectionState = com.github.shadowsocks.bg.BaseService.State.Stopped;
        QrApplication.showGuide = true;
        // Home is paused and stopped before the wait ends, so the pending guide must not show.
        home.pause().resume().pause().stop();
        tick(3);
        assertTrue(QrApplication.showGuide);
        assertNull(next(app));

        QrApplication.showGuide = false;
        home.destroy(); // leaving home at level 1 sets the flag
        assertTrue(QrApplication.showGuide);
    }
}
