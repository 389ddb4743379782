package app.codec;

/** Record that TokenHandler dispatches. */
public final class Token {
}
