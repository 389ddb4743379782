/*
 * Copies seven untyped values from a model.RawFields into typed final fields, casting each one to
 * Long, KindType, SourceType or Integer.
 */
package app.codec;

import model.RawFields;

public final class ParsedFields {
    public final Long longValue;
    public final KindType kind;
    public final SourceType source;
    public final Integer width;
    public final Integer height;
    public final Integer depth;
    public final Integer count;

    /**
     * A value of the wrong type makes its cast throw ClassCastException and aborts construction,
     * while a null value passes the cast and is kept as null.
     */
    public ParsedFields(RawFields parsed) {
        this.longValue = (Long) parsed.longValue;
        this.kind = (KindType) parsed.kind;
        this.source = (SourceType) parsed.source;
        this.width = (Integer) parsed.width;
        this.height = (Integer) parsed.height;
        this.depth = (Integer) parsed.depth;
        this.count = (Integer) parsed.count;
    }
}
