package unnamed;

/**
 * Result type passed to ResultCallback.onResult.
 */
public class CallbackResult {
}
