// Stand-in for the mobile ads SDK's background native load task (an ad service; never rebuilt).
package b5;

import a5.i2_2;
import android.os.RemoteException;
import com.google.android.gms.ads.AdLoader;
import common.AdLog;

public final class l_2 implements Runnable {
    private final AdLoader loader;
    private final i2_2 request;

    public l_2(AdLoader loader, i2_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c.s1(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
