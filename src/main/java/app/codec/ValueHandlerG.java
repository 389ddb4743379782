/*
 * Singleton encoding.Dispatcher whose dispatch takes a RecordH. Class loading sets instance, puts
 * Annotation2 object 1 in a one-entry map keyed by annotationType(), and registers object 2
 * through AnnotationRegistry.registerAnnotation.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ValueHandlerG implements encoding.Dispatcher {
    public static final ValueHandlerG instance;

    static {
        Mode mode = Mode.DEFAULT;
        instance = new ValueHandlerG();

        Annotation annotation1 = new Annotation2(1, mode);
        Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));

        Annotation2 lastAnnotation = new Annotation2(2, mode);
        HashMap<Class<? extends Annotation2>, Annotation2> lastMap = new HashMap<>();
        // Annotation 2 is null-checked and stored in lastMap under the Annotation2 class key.
        AnnotationRegistry.registerAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void dispatch(Object self, encoding.DispatchContext receiver) {
        // Any self other than a RecordH fails this cast with ClassCastException.
        RecordH record = (RecordH) self;
        encoding.DispatchContext context = (encoding.DispatchContext) receiver;
        throw null;
    }
}
