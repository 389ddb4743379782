package app.codec;

/** Record that ValueHandlerA dispatches. */
public final class RecordA {
}
