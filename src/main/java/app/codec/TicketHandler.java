/*
 * Holds one shared Ticket dispatcher; class initialization builds tags 1 and 2 under Mode.DEFAULT,
 * each in its own one-entry annotation map, and then passes tag 3 with an empty HashMap to
 * AnnotationRegistry.registerAnnotation.
 */
package app.codec;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import encoding.DispatchContext;
import encoding.Dispatcher;

public final class TicketHandler implements Dispatcher<Ticket> {

    public static final TicketHandler INSTANCE;

    // Builds the property map of each field tag; the maps are not kept.
    static {
        Mode mode = Mode.DEFAULT;
        INSTANCE = new TicketHandler();
        {
            Annotation an = new Annotation2(1, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            // Keyed by the annotation's interface type; one put gives a one-entry map.
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        {
            Annotation an = new Annotation2(2, mode);
            Map<Class<? extends Annotation>, Annotation> c = new HashMap<>();
            c.put(an.annotationType(), an);
            Collections.unmodifiableMap(new HashMap<>(c));
        }
        // Tag 3 is the number after both blocks and the only one passed to registerAnnotation.
        Annotation2 tag = new Annotation2(3, mode);
        HashMap properties = new HashMap<>();
        AnnotationRegistry.registerAnnotation(tag, properties, tag, properties);
    }

    @Override
    public void dispatch(Ticket ticket, DispatchContext ctx) {
        throw null;
    }
}
