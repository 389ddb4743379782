/*
 * Static wrapper around one private SharedPreferences file and a single editor shared by every
 * writer in the package. Getters return an empty string or 0 when a key is missing. Each setter
 * commits synchronously before it returns.
 */
package app.landenor;

import android.content.Context;
import android.content.SharedPreferences;

import com.fast.unlimited.easy.tool.QrApplication;

public final class UserPrefs {
    public static final UserPrefs INSTANCE = new UserPrefs();
    /**
     * This runs at class load, so QrApplication must already be available.
     */
    public static final SharedPreferences prefs = QrApplication.getApplication().getSharedPreferences("qrUser", Context.MODE_PRIVATE);
    /**
     * One editor is reused for every write. Each put is followed by commit, so the value is on
     * disk before the setter returns.
     */
    public static final SharedPreferences.Editor editor = prefs.edit();

    public static final String getNetworkIp() {
        String string = prefs.getString("networkIp", "");
        // Guards against a stored null, so callers get an empty string instead.
        return string == null ? "" : string;
    }

    public static final int getRecordClick() {
        return prefs.getInt("recordClick", 0);
    }

    public static final int getRecordShow() {
        return prefs.getInt("recordShow", 0);
    }

    public static final String getReferrerContent() {
        String string = prefs.getString("referrerContent", "");
        return string == null ? "" : string;
    }

    // Logging output is switched off; messages are dropped.
    public static final void logLine(String str, String str2) {
    }

    public static final void setRecordClick(int i) {
        editor.putInt("recordClick", i);
        // commit blocks on disk I/O, so calls from the main thread stall it briefly.
        editor.commit();
    }

    public static final void setRecordShow(int i) {
        editor.putInt("recordShow", i);
        editor.commit();
    }
}
