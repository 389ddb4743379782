package l6;

/** Stand-in for the shaded protobuf-lite GeneratedMessageLite.Builder: holds the default message. */
public abstract class j2_2<M, B> {
    public final M defaultInstance;

    protected j2_2(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
