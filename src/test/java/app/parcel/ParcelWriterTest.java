/*
 * Writes keyed blocks, one holding a nested writer, into one Parcel, then reads them back through
 * a second ParcelWriter over the same Parcel by seeking to each key.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    @Test
    public void blocksRoundTripAndAreFoundByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter out = new ParcelWriter(parcel);
        out.beginBlock(1);
        out.writeInt(7);
        out.writeBoolean(true);
        out.beginBlock(2);
        // The nested writer's block 1 lives inside outer block 2, so its keys are searched apart
        // from the outer ones.
        ParcelBase inner = out.createNested();
        inner.beginBlock(1);
        inner.writeString("nested");
        inner.endBlock();
        out.beginBlock(3);
        out.writeString("s");
        out.writeByteArray(new byte[] {1, 2, 3});
        out.writeByteArray(null);
        out.writeCharSequence("cs");
        out.writeParcelable(new Point(4, 5));
        out.endBlock();

        // Rewinds to check the first int, then rewinds again so reading starts from the beginning.
        parcel.setDataPosition(0);
        assertEquals(16, parcel.readInt());
        parcel.setDataPosition(0);
        ParcelWriter in = new ParcelWriter(parcel);
        assertTrue(in.skipToKey(1));
        assertEquals(7, in.readInt());
        assertTrue(in.readBoolean());
        assertTrue(in.skipToKey(2));
        ParcelBase nested = in.createNested();
        assertTrue(nested.skipToKey(1));
        assertEquals("nested", nested.readString());
        // The nested reader does not see outer block 3.
        assertFalse(nested.skipToKey(3));
        // Key 1 lies behind the current position, so it is not found again.
        assertFalse(in.skipToKey(1));
        assertTrue(in.skipToKey(3));
        assertEquals("s", in.readString());
        assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray());
        // The null array written earlier reads back as null, not as an empty array.
        assertNull(in.readByteArray());
        assertEquals("cs", in.readCharSequence().toString());
        assertEquals(new Point(4, 5), in.readParcelable());
        // No block 4 was written, so the search runs off the end and returns false.
        assertFalse(in.skipToKey(4));
        parcel.recycle();
    }
}
