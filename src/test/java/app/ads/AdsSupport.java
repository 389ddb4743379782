package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import app.landenor.LandeNorEvent;
import app.landenor.UserPrefs;
import app.landenor.VpnState;
import app.model.AdsCacheBean;
import com.fast.unlimited.easy.tool.QrApplication;
import java.time.Duration;

/** A clean ad state; running the main looper along with the real-time waits. */
final class AdsSupport {
    static void reset() {
        // A device always has an android id; the revenue upload reads it.
        Settings.Secure.putString(QrApplication.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2d3e4a5b6c7d");
        UserPrefs.setRecordShow(0);
        UserPrefs.setRecordClick(0);
        AdsLoader.INSTANCE.getCacheAds().clear();
        for (LandeNorEvent event : LandeNorEvent.values()) event.isFree = false;
        VpnState.connectionState = com.github.shadowsocks.bg.BaseService.State.Stopped;
        core.ServiceHub.instance.stop();
        QrApplication.showAds = false;
        QrApplication.showGuide = false;
    }

    /** About 1.5 s of real time (adCacheCheck polls each second) and 4 s of the looper's clock. */
    static void run() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static AdsCacheBean cached(LandeNorEvent event) {
        return AdsLoader.INSTANCE.getCachedAd(event, false);
    }
}
