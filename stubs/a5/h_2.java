// Stand-in for the mobile ads SDK's native loader factory (an ad service; never rebuilt): d makes
// the loader builder for the ad unit.
package a5;

import android.content.Context;
import d6.pw;

public final class h_2 {
    private final String adUnitId;

    public h_2(l_2 clientFactory, Context context, String adUnitId, pw adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public e0_2 d(Context context, boolean unused) {
        w2_2 settings = new w2_2();
        settings.adUnitId = adUnitId;
        return new e0_2(settings);
    }
}
