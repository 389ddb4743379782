package l6;

import java.util.List;

/** Stand-in for protobuf-lite's ProtobufList: c() is isModifiable, d(n) a mutable copy with room for n. */
public interface v2_2<E> extends List<E> {
    boolean c();

    v2_2<E> d(int capacity);
}
