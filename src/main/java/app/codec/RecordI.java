package app.codec;

/** Record that ValueHandlerK dispatches. */
public final class RecordI {
}
