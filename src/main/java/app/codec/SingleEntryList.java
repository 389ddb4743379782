/*
 * Collection that answers membership through a SingleMap lookup, while iteration and array copying
 * both come from a ReadOnlyList of values.
 */
package app.codec;

import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class SingleEntryList extends ReadOnlyCollection {
    public final transient SingleMap keys;
    public final transient ReadOnlyList values;

    public SingleEntryList(SingleMap keys, ReadOnlyList values) {
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        // An object counts as present only when keys maps it to a non-null value, so a key mapped
        // to null reads as absent.
        return this.keys.get(object) != null;
    }

    @Override
    public final int copyInto(Object[] dst, int offset) {
        // Returns whatever values.copyInto reports, with no adjustment made here.
        return this.values.copyInto(dst, offset);
    }

    @Override
    public final int size() {
        // The size is fixed at one; a null keys field throws NullPointerException before that is
        // returned.
        Objects.requireNonNull((CompactMap) this.keys);
        return 1;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.values.listIterator(0);
    }
}
