package l6;

/** Stand-in for protobuf-lite's RawMessageInfo: a message's default instance and field table. */
public final class g4_2 {
    public g4_2(Object defaultInstance, String info, Object[] objects) {
    }
}
