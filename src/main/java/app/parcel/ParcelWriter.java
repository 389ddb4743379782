/*
 * Writes and reads Parcel data in keyed blocks, each headed by an int size and an int key.
 * beginBlock writes a zero size and patches it when the next block begins or endBlock runs, so
 * endBlock must follow the last field written. On the read side, skipToKey walks the headers from
 * readPos to endPos until it reaches the requested key. Primitive values go straight to the
 * parcel: booleans as int 1/0 and byte arrays as a length then the bytes, with -1 for null.
 * createNested gives a child over the same parcel that shares the method and class caches.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelWriter extends ParcelBase {
    public final int endPos;
    /**
     * Key of the last block header read, -1 before any has been read.
     */
    public int lastKey = -1;
    public final Parcel parcel;
    public final String prefix;
    /**
     * Parcel position of the next block header to read.
     */
    public int readPos = 0;
    /**
     * Key of the block being written, or -1 when none has been opened.
     */
    public int openKey = -1;
    public final SparseIntArray blockStarts = new SparseIntArray();
    public final int startPos;

    public ParcelWriter(Parcel parcel, int dataPosition, int dataSize, String prefix,
                         ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
                         ArrayMap<String, Class> classCache) {
        super(readMethods, writeMethods, classCache);
        this.parcel = parcel;
        this.startPos = dataPosition;
        this.endPos = dataSize;
        this.readPos = dataPosition;
        this.prefix = prefix;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public void beginBlock(int key) {
        // Closing the previous block first means consecutive beginBlock calls patch each size in
        // turn.
        endBlock();
        openKey = key;
        blockStarts.put(key, parcel.dataPosition());
        // Placeholder for the block size, filled in by endBlock
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void endBlock() {
        if (openKey >= 0) {
            int openPos = blockStarts.get(openKey);
            int curPos = parcel.dataPosition();
            parcel.setDataPosition(openPos);
            // The size spans from the header start, including the size and key ints. A block at
            // position 100 with one int payload ends at 112, so its size is 12, which lets
            // skipToKey jump straight to the next header.
            parcel.writeInt(curPos - openPos);
            parcel.setDataPosition(curPos);
        }
    }

    @Override
    public ParcelBase createNested() {
        // The child's limit is the parent's endPos if the parent has read no block yet, otherwise
        // the parent's current readPos.
        return new ParcelWriter(parcel, parcel.dataPosition(),
                readPos == startPos ? endPos : readPos,
                prefix + "  ", readMethods, writeMethods, classCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int count = parcel.readInt();
        // A negative length reads back as null, matching the -1 that writeByteArray writes for
        // null.
        if (count < 0) {
            return null;
        }
        byte[] data = new byte[count];
        parcel.readByteArray(data);
        return data;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public boolean skipToKey(int key) {
        while (readPos < endPos) {
            if (lastKey == key) {
                return true;
            }
            // Keys are compared as decimal strings, so "10" sorts before "9". The starting -1
            // never stops the scan early against a non-negative key, because '-' sorts below every
            // digit.
            if (String.valueOf(lastKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            parcel.setDataPosition(readPos);
            int blockSize = parcel.readInt();
            lastKey = parcel.readInt();
            readPos += blockSize;
        }

        // When readPos reaches endPos, the last header read may still hold the requested key.
        return lastKey == key;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] data) {
        if (data != null) {
            parcel.writeInt(data.length);
            parcel.writeByteArray(data);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }
}
