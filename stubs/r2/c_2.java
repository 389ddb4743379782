package r2;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Stand-in for the social SDK's on-device model manager. A task has no model unless one is set;
 * a model labels each text from its dense features and the text.
 */
public final class c_2 {
    public enum a_2 {
        MTML_INTEGRITY_DETECT
    }

    private static final Map<a_2, BiFunction<float[][], String[], String[]>> models =
            Collections.synchronizedMap(new EnumMap<>(a_2.class));

    /** Sets the model of a task; null removes it. */
    public static void setModel(a_2 task, BiFunction<float[][], String[], String[]> model) {
        models.put(task, model);
    }

    /** The model's labels for the texts, or null when the task has no model. */
    public static String[] f(a_2 task, float[][] dense, String[] texts) {
        BiFunction<float[][], String[], String[]> model = models.get(task);
        return model == null ? null : model.apply(dense, texts);
    }
}
