package app.codec;

/** Record that ValueHandlerE dispatches. */
public final class RecordE {
}
