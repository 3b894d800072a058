/*
 * Listens to a swipe animation that moves a view by deltaX and deltaY. A cancelled run puts the
 * moved axes back to zero. A finished run detaches the listener, tells the host the item is
 * dismissed, drops it from the host's pending collection and refreshes the host's state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SwipeDismissListener extends AnimatorListenerAdapter {
    public final SwipeHost host;
    public final SwipeItem item;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animator;

    public SwipeDismissListener(SwipeHost host, SwipeItem item, int deltaX, View view, int deltaY, ViewPropertyAnimator animator) {
        this.host = host;
        this.item = item;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animator = animator;
    }


    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only an axis with a nonzero delta is reset; a zero delta leaves that axis's translation
        // as it is.
        if (deltaX != 0) {
            view.setTranslationX(0.0f);
        }
        if (deltaY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detaching first means later runs of the same animator no longer reach this item.
        this.animator.setListener(null);
        host.finishDismiss(item);
        host.pending.remove(item);
        host.updateState();
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
