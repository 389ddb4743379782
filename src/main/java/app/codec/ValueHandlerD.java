/*
 * Singleton encoding.Dispatcher taking a RecordD in dispatch. Class loading assigns instance,
 * stores Annotation2 objects 1 and 2 in separate one-entry maps keyed by annotationType(), and
 * registers annotation 3 through AnnotationRegistry.registerAnnotation.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ValueHandlerD implements encoding.Dispatcher {
    public static final ValueHandlerD instance;

    static {
        Mode mode = Mode.DEFAULT;
        instance = new ValueHandlerD();

        Annotation annotation1 = new Annotation2(1, mode);
        Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));

        Annotation annotation2 = new Annotation2(2, mode);
        Map<Class<? extends Annotation>, Annotation> map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));

        Annotation2 lastAnnotation = new Annotation2(3, mode);
        HashMap<Class<? extends Annotation2>, Annotation2> lastMap = new HashMap<>();
        // Same annotation and map on both sides, so annotation 3 lands in lastMap under the
        // Annotation2 class key.
        AnnotationRegistry.registerAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void dispatch(Object self, encoding.DispatchContext receiver) {
        // A self of any type other than RecordD throws ClassCastException at this cast.
        RecordD record = (RecordD) self;
        encoding.DispatchContext context = (encoding.DispatchContext) receiver;
        throw null;
    }
}
