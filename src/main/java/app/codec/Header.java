package app.codec;

/** Record that HeaderHandler dispatches. */
public final class Header {
}
