package app.codec;

/** Record that ValueHandlerH dispatches. */
public final class RecordG {
}
