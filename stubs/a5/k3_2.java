// Stand-in for the mobile ads SDK's wrapper of an ad listener (an ad service; never rebuilt).
package a5;

import com.google.android.gms.ads.AdListener;

public final class k3_2 {
    public final AdListener a;

    public k3_2(AdListener a) {
        this.a = a;
    }
}
