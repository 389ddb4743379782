/*
 * Holds one shared Drive dispatcher; class initialization builds tags 1 to 4 under Mode.DEFAULT,
 * each in its own one-entry annotation map, and then passes tag 5 with an empty HashMap to
 * AnnotationRegistry.registerAnnotation.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.DispatchContext;
import encoding.Dispatcher;

public final class DriveHandler implements Dispatcher<Drive> {

    /**
     * Reading this field triggers the static block, so the registerAnnotation call happens on
     * first use, once per class loader.
     */
    public static final DriveHandler INSTANCE;

    // Builds the property map of each field tag; the maps are not kept.
    static {
        Mode mode = Mode.DEFAULT;
        INSTANCE = new DriveHandler();
        {
            // Each block uses its own local an and c, so nothing carries over between tag numbers.
            Annotation an = new Annotation2(1, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        {
            Annotation an = new Annotation2(2, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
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
        // Tag 5, one past the four blocks, gets no map of its own.
        Annotation2 tag = new Annotation2(5, mode);
        HashMap properties = new HashMap<>();
        AnnotationRegistry.registerAnnotation(tag, properties, tag, properties);
    }

    @Override
    public void dispatch(Drive drive, DispatchContext ctx) {
        throw null;
    }
}
