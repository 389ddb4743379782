/*
 * Shares one converter whose apply casts its argument to byte[] and returns the same reference.
 */
package app.codec;

import conversion.Converter;

/** Conversion function for byte arrays. */
public final class ByteArrayConverter implements Converter {
    public static final ByteArrayConverter INSTANCE = new ByteArrayConverter();

    @Override
    public Object apply(Object bytes) {
        return (byte[]) bytes;
    }
}
