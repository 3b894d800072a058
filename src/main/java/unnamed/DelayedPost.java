/*
 * Implements Starter: each call to start posts a new DelayedAction, built with 8 and this
 * instance, to the owner's handler.
 */
package unnamed;

public final class DelayedPost implements Starter {
    public final TaskOwner owner;
    public final TaskCallback callback;
    public boolean posted;
    public PendingTask pendingTask;

    public DelayedPost(TaskOwner owner, TaskCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void start() {
        owner.handler.post(new DelayedAction(8, this));
    }
}
