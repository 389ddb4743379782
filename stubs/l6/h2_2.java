package l6;

import java.util.Arrays;

/** Stand-in for protobuf-lite's FloatArrayList; u is the shared empty list that cannot change. */
public final class h2_2 extends i1_2<Float> implements s2_2 {
    public static final h2_2 u = new h2_2(new float[0], 0, false);

    private float[] array;
    private int size;

    private h2_2(float[] array, int size, boolean mutable) {
        this.array = array;
        this.size = size;
        this.r = mutable;
    }

    /** Adds a float at the end. */
    public void h(float value) {
        // Only h appends: add, set and remove fall to AbstractList and throw
        // UnsupportedOperationException, unlike protobuf's FloatArrayList.
        ensureMutable();
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = value;
        modCount++;
    }

    @Override
    public Float get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public s2_2 d(int capacity) {
        return new h2_2(Arrays.copyOf(array, Math.max(capacity, size)), size, true);
    }
}
