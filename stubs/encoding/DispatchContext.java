package encoding;

/**
 * Stand-in for the data-transport encoders' object-encoder context, which
 * receives the fields a Dispatcher writes. The app's dispatchers write none.
 */
public interface DispatchContext {
}
