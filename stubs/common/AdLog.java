// Stand-in for the mobile ads SDK's log (an ad service; never rebuilt; the code also named it
// d6.c40): writes to the Android log.
package common;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
