package unnamed;

/**
 * Request item type that ItemVisitor accepts; only its four type parameters are used.
 */
public class AdRequest<A, B, C, D> {
}
