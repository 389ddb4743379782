package app.codec;

import java.util.AbstractCollection;

/** Collection that cannot be changed (AbstractCollection's add throws) and copies into arrays. */
public abstract class ReadOnlyCollection extends AbstractCollection<Object> {

    /** Copies the elements into dst from offset on and returns the index after the last one. */
    public abstract int copyInto(Object[] dst, int offset);
}
