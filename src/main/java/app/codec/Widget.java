package app.codec;

/** Record that WidgetHandler dispatches. */
public final class Widget {
}
