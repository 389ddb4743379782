package l6;

/** Stand-in for the shaded protobuf-lite MessageLiteOrBuilder, carried by app.settings' messages. */
public interface w3_2 {
}
