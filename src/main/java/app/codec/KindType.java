package app.codec;

/** Kind value that ParsedFields reads from RawFields.kind. */
public final class KindType {
}
