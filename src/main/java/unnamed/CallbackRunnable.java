/*
 * Wraps one call of callback.handle(target) so it can be queued and run later as a Runnable.
 */
package unnamed;

class CallbackRunnable implements Runnable {

    final ItemHolder target;
    final ItemCallback callback;

    CallbackRunnable(ItemHolder target, ItemCallback callback) {
        this.target = target;
        this.callback = callback;
    }

    @Override public void run() {
        callback.handle(target);
    }
}
