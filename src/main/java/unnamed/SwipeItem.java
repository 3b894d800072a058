package unnamed;

import android.view.View;

/**
 * An item that a SwipeHost moves, with its view.
 */
public final class SwipeItem {
    public final View view;

    public SwipeItem(View view) {
        this.view = view;
    }
}
