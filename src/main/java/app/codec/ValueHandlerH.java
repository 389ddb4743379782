/*
 * Singleton encoding.Dispatcher whose dispatch takes a RecordG as its subject. Loading the class
 * assigns instance, then builds Annotation2 objects numbered 1 to 12, all with the same
 * Mode.DEFAULT value. Objects 1 through 11 each go into a separate one-entry map keyed by their
 * annotationType(), and object 12 is handed with a new empty map to
 * AnnotationRegistry.registerAnnotation. Each step runs once, in source order, when the class is
 * first initialised.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ValueHandlerH implements encoding.Dispatcher {
    public static final ValueHandlerH instance;

    static {
        // Read once and shared by all twelve annotations built in this block.
        Mode mode = Mode.DEFAULT;
        // Assigned first, yet only visible to other classes after the rest of this block finishes;
        // an exception from any constructor below fails class initialisation.
        instance = new ValueHandlerH();

        Annotation annotation1 = new Annotation2(1, mode);
        Map<Class<? extends Annotation>, Annotation> map1 = new HashMap<>();
        // Keying by annotationType() gives one slot per annotation interface, and each map here is
        // new, so every map holds exactly one entry.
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

        Annotation annotation5 = new Annotation2(5, mode);
        Map<Class<? extends Annotation>, Annotation> map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));

        Annotation annotation6 = new Annotation2(6, mode);
        Map<Class<? extends Annotation>, Annotation> map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));

        Annotation annotation7 = new Annotation2(7, mode);
        Map<Class<? extends Annotation>, Annotation> map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(map7));

        Annotation annotation8 = new Annotation2(8, mode);
        Map<Class<? extends Annotation>, Annotation> map8 = new HashMap<>();
        map8.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(map8));

        Annotation annotation9 = new Annotation2(9, mode);
        Map<Class<? extends Annotation>, Annotation> map9 = new HashMap<>();
        map9.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(map9));

        Annotation annotation10 = new Annotation2(10, mode);
        Map<Class<? extends Annotation>, Annotation> map10 = new HashMap<>();
        map10.put(annotation10.annotationType(), annotation10);
        Collections.unmodifiableMap(new HashMap<>(map10));

        Annotation annotation11 = new Annotation2(11, mode);
        Map<Class<? extends Annotation>, Annotation> map11 = new HashMap<>();
        map11.put(annotation11.annotationType(), annotation11);
        Collections.unmodifiableMap(new HashMap<>(map11));

        // Declared as Annotation2 rather than Annotation so that it matches the parameter types of
        // registerAnnotation.
        Annotation2 lastAnnotation = new Annotation2(12, mode);
        HashMap<Class<? extends Annotation2>, Annotation2> lastMap = new HashMap<>();
        // Because the same annotation and map fill both argument pairs, registerAnnotation
        // null-checks annotation 12 and stores it in lastMap under the Annotation2 class key.
        AnnotationRegistry.registerAnnotation(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void dispatch(Object self, encoding.DispatchContext receiver) {
        // A self that is not a RecordG makes this cast throw ClassCastException.
        RecordG record = (RecordG) self;
        // The receiver is declared as an encoding.DispatchContext, so this cast cannot fail.
        encoding.DispatchContext context = (encoding.DispatchContext) receiver;
        throw null;
    }
}
