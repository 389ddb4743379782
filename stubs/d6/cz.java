// Stand-in for the mobile ads SDK's wrapper of a native-ad-loaded listener (an ad service; never
// rebuilt).
package d6;

import nativead.NativeAdWrapper;

public final class cz {
    public final NativeAdWrapper.OnNativeAdLoadedListener a;

    public cz(NativeAdWrapper.OnNativeAdLoadedListener a) {
        this.a = a;
    }
}
