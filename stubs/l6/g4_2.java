package l6;

/** Stand-in for protobuf-lite's RawMessageInfo: a message's default instance and field table. */
public final class g4_2 {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public g4_2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
