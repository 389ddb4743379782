package l6;

/** Stand-in for the shaded protobuf-lite field type of Detector's extras, which nothing sets. */
public interface n5_2 {
}
