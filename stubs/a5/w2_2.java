// Stand-in for the mobile ads SDK's native loader settings (an ad service; never rebuilt): the ad
// unit and the listeners a load answers; a new one has none, so it loads nothing.
package a5;

import d6.cz;

public final class w2_2 {
    public String adUnitId;
    public cz loadedListener;
    public k3_2 adListener;
}
