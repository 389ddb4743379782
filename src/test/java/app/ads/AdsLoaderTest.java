package app.ads;

import static app.ads.AdsSupport.cached;
import static app.ads.AdsSupport.run;
import static app.landenor.LandeNorEvent.*;
import static org.junit.Assert.*;

import app.landenor.LandeNorEvent;
import app.landenor.UserPrefs;
import app.model.AdsBean;
import app.model.AdsCacheBean;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsLoaderTest {
    private final AdsLoader loader = AdsLoader.INSTANCE;

    @Before
    public void setUp() {
        AdsSupport.reset();
    }

    // The app's start fills every event from placements.json, highest priority first.
    @Test
    public void startLoadsPlacementsByPriority() {
        for (LandeNorEvent event : LandeNorEvent.values()) {
            assertFalse(event.name(), event.ads.isEmpty());
            int last = Integer.MAX_VALUE;
            for (AdsBean bean : event.ads) {
                assertTrue(event.name(), bean.landenor_priority <= last);
                last = bean.landenor_priority;
            }
        }
    }

    // The first entry's ad is cached with its event and time; a repeat call while busy loads no more.
    @Test
    public void cacheAdsCachesFirstSuccessOnce() throws Exception {
        long start = System.currentTimeMillis();
        loader.cacheAds(FAST_QR_I_2FUN);
        assertTrue(FAST_QR_I_2FUN.isFree);
        loader.cacheAds(FAST_QR_I_2FUN);
        run();
        assertEquals(1, loader.getCacheAds().size());
        AdsCacheBean ad = loader.getCacheAds().get(0);
        assertSame(FAST_QR_I_2FUN, ad.adsEnum);
        assertSame(FAST_QR_I_2FUN.ads.get(0), ad.adsData);
        assertTrue(ad.adsCacheTime >= start);
        assertFalse(FAST_QR_I_2FUN.isFree);
    }

    // A failed entry moves on to the next; an entry of another type loads nothing and tries no other.
    @Test
    public void failureMovesOnAndUnknownTypeLoadsNothing() throws Exception {
        AdsBean second = FAST_QR_I_2FUN.ads.get(1);
        FAST_QR_I_2FUN.ads = Arrays.asList(new AdsBean(" ", "admob", "inter", 3), second);
        FAST_QR_N_SCAN.ads = Arrays.asList(new AdsBean("u/1", "admob", "banner", 3), FAST_QR_N_SCAN.ads.get(0));
        loader.cacheAds(FAST_QR_I_2FUN);
        loader.cacheAds(FAST_QR_N_SCAN);
        run();
        assertSame(second, cached(FAST_QR_I_2FUN).adsData);
        assertNull(cached(FAST_QR_N_SCAN));
    }

    // Only the open placement takes one more pass over its list when every entry failed, then stops.
    @Test
    public void openPlacementGetsOneMorePass() throws Exception {
        List<AdsBean> failing = Arrays.asList(new AdsBean("", "admob", "open", 1));
        for (LandeNorEvent event : new LandeNorEvent[] {FAST_QR_OPEN, FAST_QR_V_IN}) {
            List<AdsBean> working = event.ads;
            event.ads = failing;
            loader.cacheAds(event);
            event.ads = working;
        }
        run();
        assertNotNull(cached(FAST_QR_OPEN));
        assertNull(cached(FAST_QR_V_IN));
        assertFalse(FAST_QR_V_IN.isFree);
        loader.getCacheAds().clear();
        FAST_QR_OPEN.ads = failing;
        loader.cacheAds(FAST_QR_OPEN);
        run();
        assertNull(cached(FAST_QR_OPEN));
        assertFalse(FAST_QR_OPEN.isFree);
    }

    // An ad cached over 3600 s ago is dropped; 50 shows or 15 clicks stop taking and loading ads.
    @Test
    public void expiryAndDailyLimits() throws Exception {
        long now = System.currentTimeMillis();
        AdsCacheBean old = new AdsCacheBean(FAST_QR_V_IN.ads.get(0), FAST_QR_V_IN, new Object(), now - 3_601_000, 0);
        AdsCacheBean fresh = new AdsCacheBean(FAST_QR_V_HOME.ads.get(0), FAST_QR_V_HOME, new Object(), now - 3_590_000, 0);
        loader.getCacheAds().addAll(Arrays.asList(old, fresh));
        assertNull(cached(FAST_QR_V_IN));
        assertSame(fresh, cached(FAST_QR_V_HOME));

        UserPrefs.setRecordShow(50);
        assertNull(cached(FAST_QR_V_HOME));
        loader.cacheAds(FAST_QR_N_SCAN);
        UserPrefs.setRecordShow(49);
        UserPrefs.setRecordClick(15);
        assertNull(cached(FAST_QR_V_HOME));
        loader.cacheAds(FAST_QR_N_SCAN);
        run();
        UserPrefs.setRecordClick(14);
        assertSame(fresh, cached(FAST_QR_V_HOME));
        assertNull(cached(FAST_QR_N_SCAN));
    }

    // The splash's cacheAds() preloads every placement but the back interstitial.
    @Test
    public void preloadAllPlacements() throws Exception {
        loader.cacheAds();
        run();
        EnumSet<LandeNorEvent> events = EnumSet.noneOf(LandeNorEvent.class);
        for (AdsCacheBean ad : loader.getCacheAds()) events.add(ad.adsEnum);
        assertEquals(EnumSet.complementOf(EnumSet.of(FAST_QR_V_BACK)), events);
    }
}
