package app.codec;

/** Record that DimensionHandler dispatches. */
public final class Dimension {
}
