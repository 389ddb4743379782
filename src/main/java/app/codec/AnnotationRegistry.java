/*
 * Stores one annotation in a caller-supplied map under the Annotation2 class key, after checking
 * that the first annotation argument is non-null.
 */
package app.codec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public final class AnnotationRegistry {
    public static void registerAnnotation(Annotation2 annotation, HashMap<Class<? extends Annotation2>, Annotation2> annotationMap, Annotation2 annotation2, HashMap<Class<? extends Annotation2>, Annotation2> annotationMap2) {
        Objects.requireNonNull(annotation);
        // The key is the Annotation2 class literal rather than anything taken from annotation2, so
        // repeated calls on the same map overwrite the earlier entry.
        annotationMap.put(Annotation2.class, annotation2);
        Collections.unmodifiableMap(new HashMap<Class<? extends Annotation2>, Annotation2>(annotationMap2));
    }
}
