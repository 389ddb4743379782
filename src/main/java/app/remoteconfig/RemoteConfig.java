/*
 * Reloads the shared ConfigEntry set from the JSON text in the j field of the settings object
 * returned by com.facebook.internal.b_2.f. ConfigFetchTask sets loaded after a reload attempt.
 */
package app.remoteconfig;

import org.json.JSONException;
import org.json.JSONObject;

import w2.m_2;

public final class RemoteConfig
{
    public static final RemoteConfig INSTANCE;
    public static boolean loaded;
    
    public static final void loadConfig(final RemoteConfig remoteConfig) {
        if (b3.a_2.b(RemoteConfig.class)) {
            return;
        }
        try {
            if (!b3.a_2.b(remoteConfig)) {
                try {
                    final m_2 settings = com.facebook.internal.b_2.f(i2.m_2.c(), false);
                    if (settings != null) {
                        final String j = settings.j;
                        if (j != null) {
                            try {
                                // The set is cleared before parsing, so text that is not valid
                                // JSON leaves it empty. A null settings object or a null j keeps
                                // the previous entries.
                                ConfigEntry.getInstances().clear();
                                ConfigEntry.parseEntries(new JSONObject(j));
                            }
                            catch (JSONException e) {
                                // malformed entries are ignored
                            }
                        }
                    }
                }
                catch (Throwable t) {
                    b3.a_2.a(t, remoteConfig);
                }
            }
        }
        catch (Throwable t2) {
            b3.a_2.a(t2, RemoteConfig.class);
        }
    }
    
    static {
        INSTANCE = new RemoteConfig();
    }
}
