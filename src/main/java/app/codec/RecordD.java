package app.codec;

/** Record that ValueHandlerD dispatches. */
public final class RecordD {
}
