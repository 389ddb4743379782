/*
 * Drives StatusViewModel's connection timer on Robolectric's paused main looper and reads the time
 * text it publishes in speedText. A LINK_SUCCESS change starts a fresh timer job, LINK_F_LOADING
 * changes only the state, and LINK_FAILED cancels the job and shows zero time.
 */
package app.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import app.landenor.LinkStatus;
import app.landenor.VpnState;

import com.fast.unlimited.easy.tool.QrApplication;
import com.fast.unlimited.easy.tool.R;
import com.github.shadowsocks.bg.BaseService.State;

import java.time.Duration;

import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusViewModelTest {
    private final StatusViewModel model = new StatusViewModel();

    @Before
    public void setUp() {
        // The timer ends on its own once the service is not connected, so each test starts
        // connected.
        VpnState.connectionState = State.Connected;
    }

    private void tick(int seconds, String shown) {
        // The extra 50 ms lets a tick due exactly on a second boundary run before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000L + 50));
        assertEquals(shown, model.speedText.getValue());
    }

    @Test
    public void successRestartsTheTimerFailureStopsItLoadingOnlySetsTheState() {
        model.onLinkStateChanged(LinkStatus.LINK_SUCCESS);
        Job first = model.linkJob;
        tick(2, "00:00:02");
        // A second success cancels the first job and restarts the count from zero.
        model.onLinkStateChanged(LinkStatus.LINK_SUCCESS);
        assertTrue(first.isCancelled());
        Job second = model.linkJob;
        tick(1, "00:00:01");

        model.onLinkStateChanged(LinkStatus.LINK_F_LOADING);
        assertEquals(LinkStatus.LINK_F_LOADING, model.linkState.getValue());
        assertEquals(LinkStatus.LINK_F_LOADING, model.linkStatus);
        assertSame(second, model.linkJob);
        assertEquals("00:00:01", model.speedText.getValue());
        tick(1, "00:00:02");

        model.onLinkStateChanged(LinkStatus.LINK_FAILED);
        assertTrue(second.isCancelled());
        assertEquals(LinkStatus.LINK_FAILED, model.linkState.getValue());
        tick(0, "00:00:00");
        // After failure no job updates the text, so it stays at zero.
        tick(2, "00:00:00");
    }

    @Test
    public void timerEndsByItselfOnceTheServiceStops() {
        model.onLinkStateChanged(LinkStatus.LINK_SUCCESS);
        tick(1, "00:00:01");
        VpnState.connectionState = State.Stopped;
        // The tick already due still lands; the job then completes without being cancelled and the
        // text stops moving.
        tick(1, "00:00:02");
        assertTrue(model.linkJob.isCompleted());
        assertFalse(model.linkJob.isCancelled());
        tick(2, "00:00:02");
    }

    @Test
    public void formatSizeSpanSizesOnlyTheNumber() {
        QrApplication app = QrApplication.getApplication();
        SpannableString text = model.formatSizeSpan(app, 1536);
        // 1536 bytes per second shows as 1.54 kB/s: divided by 1000 and rounded to two decimals.
        assertEquals("1.54 kB/s", text.toString());
        AbsoluteSizeSpan[] spans = text.getSpans(0, text.length(), AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals((int) app.getResources().getDimension(R.dimen.size_size), spans[0].getSize());
        assertEquals(0, text.getSpanStart(spans[0]));
        // The single span covers characters 0 to 4, the number "1.54", and not the unit.
        assertEquals(4, text.getSpanEnd(spans[0]));
    }
}
