package app.codec;

/** Record that EventHandler dispatches. */
public final class Event {
}
