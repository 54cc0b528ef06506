package unnamed;

/**
 * Callback that CallbackRunnable runs with its target.
 */
public interface ItemCallback {
    void handle(ItemHolder holder);
}
