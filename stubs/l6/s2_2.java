package l6;

/** Stand-in for protobuf-lite's FloatList. */
public interface s2_2 extends v2_2<Float> {
    @Override
    s2_2 d(int capacity);
}
