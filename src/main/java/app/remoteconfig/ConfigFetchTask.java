/*
 * Runs one configuration refresh. Unless the object from w2.a_2.c is present with e set, it
 * reloads the RemoteConfig entries and then marks RemoteConfig as loaded. Each step runs only when
 * b3.a_2.b does not flag the object, and any Throwable goes to b3.a_2.a.
 */
package app.remoteconfig;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import i2.m_2;

public final class ConfigFetchTask implements Runnable
{
    public final static ConfigFetchTask INSTANCE;
    
    @Override
    public void run() {
        if (!b3.a_2.b(this)) {
            try {
                final Context context = m_2.b();
                Intrinsics.checkNotNullParameter(context, "context");
                final w2.a_2 info = w2.a_2.c(context);
                if (!((info != null) ? info.e : false)) {
                    RemoteConfig.loadConfig(RemoteConfig.INSTANCE);
                    if (!b3.a_2.b(RemoteConfig.class)) {
                        try {
                            // Set even when loadConfig caught an error, so loaded means an attempt
                            // finished, not that entries exist.
                            RemoteConfig.loaded = true;
                        }
                        catch (Throwable t) {
                            b3.a_2.a(t, RemoteConfig.class);
                        }
                    }
                }
            }
            catch (Throwable t) {
                b3.a_2.a(t, this);
                return;
            }
        }
    }
    
    static {
        INSTANCE = new ConfigFetchTask();
    }
}
