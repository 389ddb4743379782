package l6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shaded protobuf-lite GeneratedMessageLite, the base of app.settings' messages.
 * Each message answers r(operation, ...): 1 is-initialized, 3 message info, 4 new mutable
 * instance, 5 new builder, 6 default instance.
 */
public abstract class o2_2<M, B> implements w3_2 {
    /** Default instance of each message class, as m registered it. */
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    protected static <T extends o2_2> void m(Class<T> type, T defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    protected abstract Object r(int operation, Object arg1, Object arg2);

    /** A new builder of this message's type. */
    @SuppressWarnings("unchecked")
    public final B e() {
        return (B) r(5, null, null);
    }

    /** Mutable copy of a float list with room for twice its size (10 when empty). */
    public static s2_2 i(s2_2 list) {
        int size = list.size();
        return list.d(size == 0 ? 10 : size + size);
    }
}
