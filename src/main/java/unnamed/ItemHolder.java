package unnamed;

/**
 * Target handed to an ItemCallback by CallbackRunnable.
 */
public class ItemHolder {
}
