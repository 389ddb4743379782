package app.codec;

/** Record that NamespaceHandler dispatches. */
public final class Namespace {
}
