/*
 * Singleton encoding.Dispatcher whose dispatch takes a RecordE. Loading the class sets instance,
 * then builds Annotation2 objects 1 to 5 in Mode.DEFAULT; the first four each sit in a one-entry
 * map keyed by annotationType(), and the fifth is passed to AnnotationRegistry.registerAnnotation
 * with an empty map.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ValueHandlerE implements encoding.Dispatcher {
    public static final ValueHandlerE instance;

    static {
        Mode mode = Mode.DEFAULT;
        // Set before the annotations, but only published once the whole static block completes
        // without throwing.
        instance = new ValueHandlerE();

        Annotation annotation1 = new Annotation2(1, mode);
        Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));

        Annotation annotation2 = new Annotation2(2, mode);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));

        Annotation annotation3 = new Annotation2(3, mode);
        Map<Class<? extends Annotation>, Annotation> map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));

        Annotation annotation4 = new Annotation2(4, mode);
        Map<Class<? extends Annotation>, Annotation> map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));

        Annotation2 lastAnnotation = new Annotation2(5, mode);
        HashMap<Class<? extends Annotation2>, Annotation2> lastMap = new HashMap<>();
        // Both argument pairs are the same, so registerAnnotation null-checks annotation 5 and
        // stores it in lastMap under the Annotation2 class key.
        AnnotationRegistry.registerAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void dispatch(Object self, encoding.DispatchContext receiver) {
        // Anything but a RecordE as self makes this cast throw ClassCastException.
        RecordE record = (RecordE) self;
        encoding.DispatchContext context = (encoding.DispatchContext) receiver;
        throw null;
    }
}
