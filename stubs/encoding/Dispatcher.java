package encoding;

/**
 * Stand-in for the data-transport encoders' object encoder: writes the fields
 * of one value into a context.
 */
public interface Dispatcher<T> {
    void dispatch(T value, DispatchContext ctx);
}
