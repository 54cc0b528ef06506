package unnamed;

/**
 * Owner type that LoadRequest keeps; nothing is called on it.
 */
public class RequestManager {
}
