/*
 * Read-only list over an Object array held by reference, together with an offset and a length;
 * size reports the stored length unchanged.
 */
package app.codec;

import java.util.Objects;

public final class ArrayBackedList extends ReadOnlyList {
    public final transient int length;
    public final transient int offset;
    public final transient Object[] elements;

    /**
     * No argument is checked here, so a bad offset or length only surfaces later as an exception
     * from get.
     */
    public ArrayBackedList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // Indices outside 0 to length minus one throw IndexOutOfBoundsException before the array
        // is touched; a null slot then fails requireNonNull with NullPointerException.
        com.google.common.base.Preconditions.checkElementIndex(index, this.length, "index");
        return Objects.requireNonNull(this.elements[index + index + this.offset]);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
