package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator: moves an item's view back to its place and tells its listener when each move and
 * then all moves are done.
 */
public final class SwipeHost {
    public interface Listener {
        void onMoveFinished(SwipeItem item);

        void onAnimationsFinished();
    }

    public static final long MOVE_DURATION = 250;
    public final List<SwipeItem> pending = new ArrayList<>();
    public final Listener listener;

    public SwipeHost(Listener listener) {
        this.listener = listener;
    }

    /**
     * Shifts the item's view by (deltaX, deltaY) and animates it back to its place.
     */
    public void animateMove(SwipeItem item, int deltaX, int deltaY) {
        View view = item.view;
        ViewPropertyAnimator animator = view.animate();
        if (deltaX != 0) {
            view.setTranslationX(deltaX);
            animator.translationX(0.0f);
        }
        if (deltaY != 0) {
            view.setTranslationY(deltaY);
            animator.translationY(0.0f);
        }
        pending.add(item);
        animator.setDuration(MOVE_DURATION).setListener(new SwipeDismissListener(this, item, deltaX, view, deltaY, animator)).start();
    }

    public void finishDismiss(SwipeItem item) {
        listener.onMoveFinished(item);
    }

    public void updateState() {
        if (pending.isEmpty()) {
            listener.onAnimationsFinished();
        }
    }
}
