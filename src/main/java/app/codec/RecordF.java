package app.codec;

/** Record that ValueHandlerF dispatches. */
public final class RecordF {
}
