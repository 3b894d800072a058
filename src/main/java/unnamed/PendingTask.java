package unnamed;

/**
 * What a TaskCallback leaves pending.
 */
public interface PendingTask {
}
