package app.codec;

/** Record that ValueHandlerB dispatches. */
public final class RecordB {
}
