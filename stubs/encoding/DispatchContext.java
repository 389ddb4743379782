package encoding;

/**
 * Stand-in for the data-transport encoders' object-encoder context (also named x8.f_2), which
 * receives the fields a Dispatcher writes. The app's dispatchers write none.
 */
public interface DispatchContext {
}
