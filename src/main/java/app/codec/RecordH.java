package app.codec;

/** Record that ValueHandlerG dispatches. */
public final class RecordH {
}
