package app.codec;

/** Record that BatchHandler dispatches. */
public final class Batch {
}
