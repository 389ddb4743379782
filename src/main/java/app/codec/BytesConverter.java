/*
 * Shares one converter whose apply casts to byte[], throwing ClassCastException for other non-null
 * types.
 */
package app.codec;

import conversion.Converter;

/** Conversion function for byte arrays. */
public final class BytesConverter implements Converter {
    public static final BytesConverter INSTANCE = new BytesConverter();

    @Override
    public Object apply(Object bytes) {
        return (byte[]) bytes;
    }
}
