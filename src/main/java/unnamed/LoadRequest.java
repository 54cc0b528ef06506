/*
 * Holds a RequestManager, a ModelLoader and a resource class, and starts a new RequestBuilder for
 * each model passed to load.
 */
package unnamed;

public final class LoadRequest<A, T> {

    final RequestManager requestManager;
    final ModelLoader<A, T> modelLoader;
    final Class<T> resourceClass;

    LoadRequest(RequestManager requestLoader, ModelLoader loader, Class resource) {
        this.requestManager = requestLoader;
        this.modelLoader = loader;
        this.resourceClass = resource;
    }

    public RequestBuilder load(Object uri) {
        return new RequestBuilder(this, uri);
    }
}
