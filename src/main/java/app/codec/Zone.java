package app.codec;

/** Record that ZoneHandler dispatches. */
public final class Zone {
}
