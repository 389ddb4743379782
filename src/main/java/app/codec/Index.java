package app.codec;

/** Record that IndexHandler dispatches. */
public final class Index {
}
