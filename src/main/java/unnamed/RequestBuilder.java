package unnamed;

/**
 * Pairs a LoadRequest with the model passed to LoadRequest.load.
 */
public class RequestBuilder {
    final LoadRequest<?, ?> request;
    final Object model;

    RequestBuilder(LoadRequest<?, ?> request, Object model) {
        this.request = request;
        this.model = model;
    }
}
