package app.codec;

/** Record that GadgetHandler dispatches. */
public final class Gadget {
}
