package unnamed;

/**
 * The action a DelayedPost posts: it marks the post as posted, runs the callback and keeps what
 * the callback hands back as the post's pendingTask.
 */
public final class DelayedAction implements Runnable {
    public final int variant;
    public final DelayedPost post;

    public DelayedAction(int variant, DelayedPost post) {
        this.variant = variant;
        this.post = post;
    }

    @Override
    public final void run() {
        post.posted = true;
        post.pendingTask = post.callback.run();
    }
}
