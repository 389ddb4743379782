package app.codec;

/** Record that RouteHandler dispatches. */
public final class Route {
}
