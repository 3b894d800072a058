package unnamed;

import android.os.Handler;

public final class HandlerUtils {
    private HandlerUtils() {
    }

    /**
     * Posts action on handler's looper.
     */
    public static void post(Handler handler, Runnable action) {
        handler.post(action);
    }
}
