/*
 * Reports a named event with bundle parameters along two paths. One goes to the analytics client
 * from AnalyticsProvider; the other is a JSON upload built from HttpUpload's device info. The
 * static helpers supply an empty bundle for callers with no parameters. reportEventWithBuyFlag
 * adds one boolean parameter taken from VpnState.isAdReferrer.
 */
package app.landenor;

import android.os.Bundle;

import analytics.AnalyticsProvider;

import org.json.JSONException;
import org.json.JSONObject;

import platform.PlatformRoot;

public final class LandeNorLogger {

    public static final LandeNorLogger INSTANCE = new LandeNorLogger();

    /**
     * bundle must be non-null, because keySet is called on it straight away.
     */
    public final void reportEvent(String eventName, Bundle bundle) {
        String values = "";
        // Builds a tab-separated list of values for the log line, which logLine discards.
        for (String next : bundle.keySet()) {
            values = values + "\t" + bundle.get(next);
        }
        UserPrefs.logLine("LandeNorLogCat", eventName + "   " + values);
        AnalyticsProvider.get(PlatformRoot.INSTANCE).client.logEvent(null, eventName, bundle, false, true, null);
        try {
            HttpUpload httpUpload = HttpUpload.INSTANCE;
            JSONObject object = httpUpload.buildDeviceInfo();
            object.put("highball", eventName);
            for (String name : bundle.keySet()) {
                // Each parameter becomes a top-level key with a prefix. For example, key "a" with
                // value 1 becomes "virtuoso&a": 1, and a null value leaves the key out.
                object.put("virtuoso&" + name, bundle.get(name));
            }
            httpUpload.postJson(object, LogEventCallback.INSTANCE, LogEventFailureCallback.INSTANCE);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Uses an empty bundle when bit 2 of the mask is set.
    public static void reportEventWithDefaults(LandeNorLogger logger, String eventName, Bundle bundle, int mask) {
        logger.reportEvent(eventName, (mask & 2) != 0 ? new Bundle() : bundle);
    }

    // The one-argument form Kotlin callers use: the event with an empty bundle.
    public static void reportEvent(String eventName) {
        reportEventWithDefaults(INSTANCE, eventName, null, 2);
    }

    public final void reportEventWithBuyFlag(String eventName) {
        Bundle bundle = new Bundle();
        // Recomputed from the stored referrer on every call.
        bundle.putBoolean("Isbuy", VpnState.isAdReferrer());
        reportEvent(eventName, bundle);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
