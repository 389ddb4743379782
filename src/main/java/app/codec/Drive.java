package app.codec;

/** Record that DriveHandler dispatches. */
public final class Drive {
}
