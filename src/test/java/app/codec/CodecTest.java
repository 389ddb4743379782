/*
 * Unit tests for the codec helpers: lenient formatting, list views over an array of alternating
 * key and value slots, the pass-through byte converters, copying from RawFields into ParsedFields,
 * and loading every handler class by name.
 */
package app.codec;

import static org.junit.Assert.*;

import java.util.Arrays;

import model.RawFields;
import org.junit.Test;

public class CodecTest {

    @Test
    public void lenientFormat() {
        // Arguments beyond the placeholders are appended in brackets, with null printed as null; a
        // placeholder with no argument stays as "%s".
        assertEquals("1 and 2 [3, null]", LenientFormatter.lenientFormat("%s and %s", 1, 2, 3, null));
        assertEquals("a, %s", LenientFormatter.lenientFormat("%s, %s", "a"));
        // A null template prints "null", and a null argument array prints "(Object[])null" in the
        // brackets.
        assertEquals("null [1]", LenientFormatter.lenientFormat(null, 1));
        assertEquals("x [(Object[])null]", LenientFormatter.lenientFormat("x", (Object[]) null));
        Object bad = new Object() {
            @Override public String toString() { throw new IllegalStateException(); }
        };
        // A toString that throws is replaced by the class name, "@", a hash and the exception's
        // class, wrapped in an extra pair of angle brackets.
        String text = LenientFormatter.lenientFormat("<%s>", bad);
        assertTrue(text, text.startsWith("<<" + bad.getClass().getName() + "@"));
        assertTrue(text, text.endsWith(" threw java.lang.IllegalStateException>>"));
    }

    @Test
    public void listsOverAlternatingSlots() {
        Object[] slots = {"k0", "v0", "k1", "v1", "k2", "v2"};
        // From the results, start 1 and count 3 pick every second slot, v0, v1, v2, while start 0
        // picks the keys, so index 2 is "k2".
        ArrayBackedList values = new ArrayBackedList(slots, 1, 3);
        assertEquals(Arrays.asList("v0", "v1", "v2"), values);
        assertEquals("k2", new ArrayBackedList(slots, 0, 3).get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> values.get(3));

        SingleEntryList keys = new SingleEntryList(new CompactMap(slots, 1), new ArrayBackedList(slots, 0, 1));
        assertEquals(1, keys.size());
        assertTrue(keys.contains("k0"));
        assertFalse(keys.contains("v0"));
        assertArrayEquals(new Object[] {"k0"}, keys.toArray());
        Object[] dst = new Object[4];
        // copyInto writes at offset 2, leaves the other slots untouched, and returns 3, the index
        // after the last one written.
        assertEquals(3, keys.copyInto(dst, 2));
        assertArrayEquals(new Object[] {null, null, "k0", null}, dst);
    }

    @Test
    public void convertersAndParsedFields() {
        byte[] bytes = {1, 2};
        assertSame(bytes, ByteArrayConverter.INSTANCE.apply(bytes));
        assertSame(bytes, BytesConverter.INSTANCE.apply(bytes));
        assertNull(BytesConverter.INSTANCE.apply(null));
        // ByteArrayConverter casts its input, so a String throws, while BytesConverter passes null
        // through.
        assertThrows(ClassCastException.class, () -> ByteArrayConverter.INSTANCE.apply("x"));

        RawFields raw = new RawFields();
        raw.longValue = 7L;
        raw.kind = new KindType();
        raw.width = 640;
        ParsedFields parsed = new ParsedFields(raw);
        assertEquals(Long.valueOf(7), parsed.longValue);
        assertSame(raw.kind, parsed.kind);
        assertEquals(Integer.valueOf(640), parsed.width);
        assertNull(parsed.height);
        // A String in count makes the constructor throw ClassCastException, so count must hold
        // another type.
        raw.count = "3";
        assertThrows(ClassCastException.class, () -> new ParsedFields(raw));
    }

    @Test
    public void handlersLoad() throws Exception {
        String names = "Batch Cursor Dimension Drive Event Gadget Header Index Journal Namespace Route Ticket Token"
                + " Vector Widget Zone ValueA ValueB ValueC ValueD ValueE ValueF ValueG ValueH ValueI ValueJ ValueK"
                + " ValueL ValueM";
        for (String name : names.split(" ")) {
            // Names starting with "Value" map to ValueHandler plus the rest, for example ValueA to
            // ValueHandlerA; others take a Handler suffix, for example Batch to BatchHandler.
            String cls = name.startsWith("Value") ? "ValueHandler" + name.substring(5) : name + "Handler";
            Class<?> handler = Class.forName("app.codec." + cls);
            // The first public field of each class must hold an instance of exactly that class.
            assertSame(handler, handler.getFields()[0].get(null).getClass());
        }
    }
}
