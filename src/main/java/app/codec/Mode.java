package app.codec;

/** How a tagged integer field is written; every handler uses DEFAULT. */
public enum Mode {
    DEFAULT
}
