package unnamed;

/**
 * The work a DelayedPost runs once its action runs; it hands back what is left pending, if anything.
 */
public interface TaskCallback {
    PendingTask run();
}
