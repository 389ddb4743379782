package app.codec;

/** Record that ValueHandlerM dispatches. */
public final class RecordM {
}
