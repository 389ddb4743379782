/*
 * Holds one shared Namespace dispatcher; class initialization builds tags 1 to 5 under
 * Mode.DEFAULT, each in its own one-entry annotation map, and then passes tag 6 with an empty
 * HashMap to AnnotationRegistry.registerAnnotation.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.DispatchContext;
import encoding.Dispatcher;

public final class NamespaceHandler implements Dispatcher<Namespace> {

    /**
     * Any first read of this field initializes the class, running all five blocks and the
     * registerAnnotation call before the value is returned.
     */
    public static final NamespaceHandler INSTANCE;

    // Builds the property map of each field tag; the maps are not kept.
    static {
        Mode mode = Mode.DEFAULT;
        INSTANCE = new NamespaceHandler();
        {
            Annotation an = new Annotation2(1, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        {
            // Blocks 2 to 5 repeat block 1 with only the number passed to Annotation2 changed.
            Annotation an = new Annotation2(2, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            // Copy then wrap: the unmodifiable view reads the copy, not c.
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        {
            Annotation an = new Annotation2(3, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        {
            Annotation an = new Annotation2(4, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        {
            Annotation an = new Annotation2(5, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        // Tag 6 goes to registerAnnotation rather than into a map.
        Annotation2 tag = new Annotation2(6, mode);
        HashMap properties = new HashMap<>();
        AnnotationRegistry.registerAnnotation(tag, properties, tag, properties);
    }

    @Override
    public void dispatch(Namespace namespace, DispatchContext ctx) {
        throw null;
    }
}
