package i2;

import android.content.Context;

/**
 * Stand-in for the social SDK's entry point: b() the application context and c() the app id it
 * was given (null before).
 */
public final class m_2 {
    private static Context context;
    private static String applicationId;

    public static synchronized void init(Context context, String applicationId) {
        m_2.context = context;
        m_2.applicationId = applicationId;
    }

    public static synchronized Context b() {
        return context;
    }

    public static synchronized String c() {
        return applicationId;
    }
}
