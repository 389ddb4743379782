package b3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the social SDK's crash guard: b(o) tells whether o is turned off, a(t, o) records
 * that o threw and turns it off.
 */
public final class a_2 {
    private static final Set<Object> disabled = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized boolean b(Object o) {
        return disabled.contains(o);
    }

    public static synchronized void a(Throwable t, Object o) {
        disabled.add(o);
    }

    /** Turns every object back on. */
    public static synchronized void reset() {
        disabled.clear();
    }
}
