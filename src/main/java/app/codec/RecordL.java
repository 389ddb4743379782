package app.codec;

/** Record that ValueHandlerL dispatches. */
public final class RecordL {
}
