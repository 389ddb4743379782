package app.codec;

/** Record that CursorHandler dispatches. */
public final class Cursor {
}
