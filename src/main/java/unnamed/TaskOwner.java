package unnamed;

import android.os.Handler;

/**
 * Holds the handler that tasks are posted on; it may be replaced at any time.
 */
public class TaskOwner {
    public Handler handler;

    public TaskOwner(Handler handler) {
        this.handler = handler;
    }
}
