package app.codec;

/** Record that ValueHandlerJ dispatches. */
public final class RecordK {
}
