// Stand-in for the analytics service's entry point and its client (the service needs Google's
// services and servers). Plain: the client keeps each event it is given, in order.
package analytics;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import platform.PlatformRoot;

public final class AnalyticsProvider {
    private static AnalyticsProvider instance;

    public final Client client = new Client();

    public static synchronized AnalyticsProvider get(PlatformRoot root) {
        if (instance == null) {
            instance = new AnalyticsProvider();
        }
        return instance;
    }

    public static final class Client {
        // Each logged event as its name and its parameters.
        public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

        public void logEvent(String origin, String name, Bundle params, boolean asUser, boolean fromApp, Long timestamp) {
            events.add(new Pair<>(name, params));
        }
    }
}
