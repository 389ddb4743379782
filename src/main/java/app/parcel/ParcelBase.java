package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Keyed-block reader and writer over a parcel. The method and class caches are shared with
 * nested readers made by createNested.
 */
public abstract class ParcelBase {
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> classCache;

    public ParcelBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
                      ArrayMap<String, Class> classCache) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classCache = classCache;
    }

    /** Starts the block of key; a block still open is closed first. */
    public abstract void beginBlock(int key);

    /** Writes the size of the open block into its header. */
    public abstract void endBlock();

    /** Reader of the current block's contents. */
    public abstract ParcelBase createNested();

    /** Moves to the payload of the block of key; false when there is none. */
    public abstract boolean skipToKey(int key);

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] data);

    public abstract void writeCharSequence(CharSequence value);

    public abstract void writeInt(int value);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeString(String value);
}
