package l6;

/** Stand-in for protobuf-lite's ByteString: bytes that do not change; s is the empty one. */
public final class s1_2 {
    public static final s1_2 s = new s1_2(new byte[0]);

    public s1_2(byte[] bytes) {
    }
}
