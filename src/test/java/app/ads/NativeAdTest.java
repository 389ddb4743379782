package app.ads;

import static app.ads.AdsSupport.cached;
import static app.ads.AdsSupport.run;
import static app.landenor.LandeNorEvent.*;
import static app.landenor.UserPrefs.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import app.model.AdsBean;
import com.fast.unlimited.easy.tool.QrApplication;
import com.fast.unlimited.easy.tool.R;
import com.fast.unlimited.easy.tool.ui.MainActivity;
import com.fast.unlimited.easy.tool.ui.ResultActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.Unit;
import nativead.NativeAdWrapper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Before
    public void setUp() {
        AdsSupport.reset();
    }

    // After the splash's preload, the result screen shows its placement's ad in ad_2: headline and
    // body from the ad, no action text so no button; one show counts, and only the first click.
    @Test
    public void resultScreenShowsPreloadedAd() throws Exception {
        AdsLoader.INSTANCE.cacheAds();
        run();
        NativeAdWrapper ad = (NativeAdWrapper) cached(FAST_QR_N_SCAN).ads;
        ActivityController<ResultActivity> screen = Robolectric.buildActivity(ResultActivity.class).setup();
        run();
        NativeAdView view = (NativeAdView) screen.get().getAdContainer().getChildAt(0);
        assertSame(ad, view.getNativeAd());
        assertNull(view.getMediaView());
        assertEquals(ad.getHeadline(), ((TextView) view.findViewById(R.id.ads_title)).getText().toString());
        assertEquals(ad.getBody(), ((TextView) view.getBodyView()).getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.ads_btn).getVisibility());
        assertEquals(1, getRecordShow());
        view.getHeadlineView().performClick();
        view.getIconView().performClick();
        assertEquals(1, getRecordClick());
        screen.destroy();
        assertTrue(ad.isDestroyed());
    }

    // The home screen shows no ad on create; a resume with showAds set loads one, and placements 1
    // and 5 use ad_1 with its media; a new ad replaces the shown one and destroys it.
    @Test
    public void homeResumeUsesLargeLayoutAndReplacesAd() throws Exception {
        AdsLoader.INSTANCE.cacheAds(FAST_QR_N_HOME);
        run();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = screen.get();
        run();
        assertEquals(0, home.getAdContainer().getChildCount());
        QrApplication.showAds = true;
        screen.pause().resume();
        run();
        NativeAdWrapper first = home.nativeAd;
        NativeAdView view = (NativeAdView) home.getAdContainer().getChildAt(0);
        assertSame(first, view.getNativeAd());
        assertNotNull(view.getMediaView());
        home.loadNativeAd();
        run();
        assertEquals(1, home.getAdContainer().getChildCount());
        assertNotSame(first, home.nativeAd);
        assertTrue(first.isDestroyed());
    }

    // A failed native load reaches onResult as a null ad with an "error: " message.
    @Test
    public void failedLoadReportsError() throws Exception {
        String[] message = new String[1];
        new AdController("t", new AdsBean(" ", "admob", "native", 1), (ad, text) -> {
            message[0] = ad == null ? text : "an ad";
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE);
        run();
        assertTrue(message[0], message[0].startsWith("error: "));
    }
}
