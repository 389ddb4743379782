package model;

/** Fields as parsed, before typing; app.codec.ParsedFields casts each to its type. */
public final class RawFields {
    public Object longValue;
    public Object kind;
    public Object source;
    public Object width;
    public Object height;
    public Object depth;
    public Object count;
}
