package v9;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for ML Kit's context (c() the instance, a(type) a component). It holds the barcode
 * scanner component, whose detectors run on the main thread.
 */
public final class h_2 {
    private static final h_2 instance = new h_2();

    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    private h_2() {
        Executor main = command -> new Handler(Looper.getMainLooper()).post(command);
        components.put(ba.d_2.class, new ba.d_2(new d_2(() -> main)));
    }

    public static h_2 c() {
        return instance;
    }

    /** The component of that type, or null when there is none. */
    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
