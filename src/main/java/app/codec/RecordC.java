package app.codec;

/** Record that ValueHandlerC dispatches. */
public final class RecordC {
}
