package l6;

import java.util.ArrayList;

/** Stand-in for protobuf-lite's ProtobufArrayList; u is the shared empty list that cannot change. */
public final class f4_2<E> extends i1_2<E> {
    public static final f4_2 u = new f4_2<>(new ArrayList<>(0), false);

    private final ArrayList<E> list;

    private f4_2(ArrayList<E> list, boolean mutable) {
        this.list = list;
        this.r = mutable;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        list.add(index, element);
        modCount++;
    }

    /**
     * A capacity below the size is widened, where protobuf's own copy throws
     * IllegalArgumentException.
     */
    @Override
    public f4_2<E> d(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, list.size()));
        copy.addAll(list);
        return new f4_2<>(copy, true);
    }
}
