/*
 * Holds one shared Journal dispatcher; class initialization wraps tag 1 under Mode.DEFAULT in a
 * one-entry map, then passes tag 2 with an empty HashMap to AnnotationRegistry.registerAnnotation.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.DispatchContext;
import encoding.Dispatcher;

public final class JournalHandler implements Dispatcher<Journal> {

    public static final JournalHandler INSTANCE;

    // Builds the property map of each field tag; the maps are not kept.
    static {
        Mode mode = Mode.DEFAULT;
        // Set before the tags are built; an exception afterwards fails class initialization with
        // ExceptionInInitializerError.
        INSTANCE = new JournalHandler();
        {
            Annotation an = new Annotation2(1, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        Annotation2 tag = new Annotation2(2, mode);
        HashMap properties = new HashMap<>();
        AnnotationRegistry.registerAnnotation(tag, properties, tag, properties);
    }

    @Override
    public void dispatch(Journal journal, DispatchContext ctx) {
        throw null;
    }
}
