package app.codec;

/** Record that VectorHandler dispatches. */
public final class Vector {
}
