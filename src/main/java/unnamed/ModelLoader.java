package unnamed;

/**
 * Loader type that LoadRequest keeps for model type A and resource type T.
 */
public interface ModelLoader<A, T> {
}
