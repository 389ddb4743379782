package app.codec;

import java.lang.annotation.Annotation;

/**
 * Field tag of an encoded record: the field number and how its integers are written. It is its
 * own annotation type, so maps keyed by annotationType() hold it under Annotation2.class.
 */
public final class Annotation2 implements Annotation {
    public final int tag;
    public final Mode mode;

    public Annotation2(int tag, Mode mode) {
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Annotation2.class;
    }
}
