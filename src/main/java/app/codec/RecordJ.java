package app.codec;

/** Record that ValueHandlerI dispatches. */
public final class RecordJ {
}
