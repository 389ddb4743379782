/*
 * Robolectric tests of AdmobShow and AdsLoader around a live MainActivity. AdsSupport provides
 * reset, run (called after each cacheAds) and cached, which exposes the cache. The three tests
 * cover a show through the create button, the open ad shown directly, and the cases where nothing
 * shows. UserPrefs counters check what each show recorded.
 */
package app.ads;

import static app.ads.AdsSupport.cached;
import static app.ads.AdsSupport.run;
import static app.landenor.LandeNorEvent.*;
import static app.landenor.UserPrefs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import appopen.OpenAd;
import databinding.ActivityMainBinding;
import com.fast.unlimited.easy.tool.ui.CreateActivity;
import com.fast.unlimited.easy.tool.ui.MainActivity;
import java.time.Duration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdmobShowTest {
    private MainActivity home;
    /**
     * Counts how often callBack ran; JUnit makes a new instance per test, so it starts at 0 in
     * each.
     */
    private int calls;
    private final Function0<Unit> callBack = () -> {
        calls++;
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() {
        // Called before the activity is built, so each test starts from AdsSupport's reset state.
        AdsSupport.reset();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The home screen's create button shows the cached interstitial, counts it, reloads the
    // placement, and opens the creator 250 ms after dismissal.
    @Test
    public void createButtonShowsInterstitialThenOpensCreator() throws Exception {
        AdsLoader.INSTANCE.cacheAds(FAST_QR_I_2FUN);
        run();
        Object shown = cached(FAST_QR_I_2FUN).ads;
        ((ActivityMainBinding) home.getBinding()).create.performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At 249 ms the show is counted but no activity has started; one more ms reaches the 250
        // ms delay.
        looper.idleFor(Duration.ofMillis(249));
        assertEquals(1, getRecordShow());
        assertNull(shadowOf(home).getNextStartedActivity());
        // A different object in the cache means the placement was reloaded after the show.
        assertNotSame(shown, cached(FAST_QR_I_2FUN).ads);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(CreateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    // The open ad is taken out and not reloaded after its show; a click on it counts.
    @Test
    public void openAdIsNotReloadedAndCountsClick() throws Exception {
        AdsLoader.INSTANCE.cacheAds(FAST_QR_OPEN);
        run();
        OpenAd ad = (OpenAd) cached(FAST_QR_OPEN).ads;
        new AdmobShow(home, FAST_QR_OPEN).show(callBack);
        ad.performClick();
        // Lets pending work settle before checking that FAST_QR_OPEN was left out of the cache.
        run();
        assertEquals(1, calls);
        assertEquals(1, getRecordShow());
        assertEquals(1, getRecordClick());
        assertNull(cached(FAST_QR_OPEN));
    }

    // With nothing cached, ads disabled, the limit reached or a failed show, the callback runs at once.
    @Test
    public void callBackRunsAtOnceWhenNothingShows() throws Exception {
        AdmobShow show = new AdmobShow(home, FAST_QR_I_2FUN);
        show.show(callBack);
        assertEquals(1, calls);
        AdsLoader.INSTANCE.cacheAds(FAST_QR_I_2FUN);
        run();
        home.setAdDisabled(true);
        show.show(callBack);
        assertEquals(2, calls);
        home.setAdDisabled(false);
        // A show count of 50 makes show skip the ad; the count goes back to 0 afterwards.
        setRecordShow(50);
        show.show(callBack);
        assertEquals(3, calls);
        setRecordShow(0);
        // The cached ad survives the three skipped shows, so the last case has an ad and fails
        // only because home has finished.
        assertNotNull(cached(FAST_QR_I_2FUN));
        home.finish();
        show.show(callBack);
        assertEquals(4, calls);
        // Still 0: the show on the finished activity was not counted.
        assertEquals(0, getRecordShow());
    }
}
