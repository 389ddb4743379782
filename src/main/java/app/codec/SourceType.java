package app.codec;

/** Source value that ParsedFields reads from RawFields.source. */
public final class SourceType {
}
