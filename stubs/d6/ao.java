// Stand-in for the mobile ads SDK's flag set (an ad service; never rebuilt). q8 (load native ads
// in the background) is off, as the SDK ships it; c, which reads the flags from the device, has
// nothing to read here.
package d6;

import android.content.Context;

public final class ao {
    public static final vn q8 = new vn(false);

    public static void c(Context context) {
    }
}
