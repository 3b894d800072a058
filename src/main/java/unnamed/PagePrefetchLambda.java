package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import java.util.Map;

/**
 * Key handler of a poster card: D-pad UP and DOWN move the focus one row. DOWN on the last shown
 * row raises the page count, so that the next page shows, and the focus moves there once it does.
 * As a Runnable, launched on launchScope, it focuses the poster at index.
 */
public final class PagePrefetchLambda implements Function1, Runnable {
    public final int variant;
    public final int columnCount;
    public final int index;
    public final ClickCallback keyCallback;
    public final LaunchScope launchScope;
    public final ClickCallback pageCallback;
    public final ScopeHolder scopeHolder;
    public final Map itemStates;

    public PagePrefetchLambda(int columnCount, int index, ClickCallback keyCallback, LaunchScope launchScope, ClickCallback pageCallback, ScopeHolder scopeHolder, Map itemStates, int variant) {
        this.variant = variant;
        this.columnCount = columnCount;
        this.index = index;
        this.keyCallback = keyCallback;
        this.launchScope = launchScope;
        this.pageCallback = pageCallback;
        this.scopeHolder = scopeHolder;
        this.itemStates = itemStates;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = (KeyEvent) obj;
        int keyCode = event.getKeyCode();
        if (event.getAction() != KeyEvent.ACTION_DOWN || (keyCode != KeyEvent.KEYCODE_DPAD_DOWN && keyCode != KeyEvent.KEYCODE_DPAD_UP)) {
            return false;
        }
        int target = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? index + columnCount : index - columnCount;
        if (!itemStates.containsKey(target)) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return false;
            }
            pageCallback.setValue((Integer) pageCallback.getValue() + 1);
        }
        launchScope.launch(new PagePrefetchLambda(columnCount, target, keyCallback, launchScope, pageCallback, scopeHolder, itemStates, variant));
        return true;
    }

    @Override
    public final void run() {
        LazyItemState state = (LazyItemState) itemStates.get(index);
        if (state != null) {
            state.requestFocus();
            keyCallback.setValue(index);
            scopeHolder.scrollToItem(index);
        }
    }
}
