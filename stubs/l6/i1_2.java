package l6;

import java.util.AbstractList;

/** Stand-in for protobuf-lite's AbstractProtobufList: r tells whether the list may change. */
public abstract class i1_2<E> extends AbstractList<E> implements v2_2<E> {
    public boolean r = true;

    @Override
    public boolean c() {
        return r;
    }

    protected void ensureMutable() {
        if (!r) {
            throw new UnsupportedOperationException();
        }
    }
}
