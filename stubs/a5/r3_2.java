// Stand-in for the mobile ads SDK's request converter (an ad service; never rebuilt): a hands the
// request on to the loader as it is.
package a5;

import android.content.Context;

public final class r3_2 {
    public static final r3_2 a = new r3_2();

    public i2_2 a(Context context, i2_2 request) {
        return request;
    }
}
