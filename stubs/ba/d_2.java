package ba;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ML Kit's barcode scanner component: a gives the detector for a set of options
 * (one per options), b the executor source.
 */
public final class d_2 {
    public final Detectors a = new Detectors();
    public final v9.d_2 b;

    public d_2(v9.d_2 b) {
        this.b = b;
    }

    public static final class Detectors {
        private final Map<Object, f_2> byOptions = new HashMap<>();

        public synchronized Object b(Object options) {
            return byOptions.computeIfAbsent(options, key -> new f_2((x9.b_2) key));
        }
    }
}
