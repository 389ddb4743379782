package com.facebook.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the social SDK's app-settings manager: the settings of each app id as set, none
 * otherwise (there is no settings server).
 */
public final class b_2 {
    private static final Map<String, w2.m_2> settings = new HashMap<>();

    public static synchronized void set(String applicationId, w2.m_2 appSettings) {
        settings.put(applicationId, appSettings);
    }

    public static synchronized w2.m_2 f(String applicationId, boolean forceRequest) {
        return settings.get(applicationId);
    }
}
