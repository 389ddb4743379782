// Stand-in for the mobile ads SDK's log (an ad service; never rebuilt): writes to the Android log.
package common;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
