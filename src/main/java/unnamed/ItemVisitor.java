/*
 * Visitor contract: accept takes one AdRequest, generic over its first type parameter.
 */
package unnamed;

public interface ItemVisitor{
    <T> void accept(final AdRequest<T, ?, ?, ?> adRequestItem);
}
