package app.codec;

import java.util.AbstractList;

/** List that cannot be changed (AbstractList's add and set throw) and copies into arrays. */
public abstract class ReadOnlyList extends AbstractList<Object> {

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public int copyInto(Object[] dst, int offset) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }
}
