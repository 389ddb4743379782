package conversion;

/** Conversion of one value into another. */
public interface Converter {
    Object apply(Object value);
}
