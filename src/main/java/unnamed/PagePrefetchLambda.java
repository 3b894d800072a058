package unnamed;

import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.Map;

/**
 * Key handler of a poster card: D-pad UP and DOWN move the focus one row. DOWN on the last shown
 * row raises the page count, so that the next page shows, and the focus moves there once it does:
 * a block launched on launchScope focuses the target poster.
 */
public final class PagePrefetchLambda implements Function1 {
    public final int variant;
    public final int columnCount;
    public final int index;
    public final ClickCallback keyCallback;
    public final CoroutineScope launchScope;
    public final ClickCallback pageCallback;
    public final ScopeHolder scopeHolder;
    public final Map itemStates;

    public PagePrefetchLambda(int columnCount, int index, ClickCallback keyCallback, CoroutineScope launchScope, ClickCallback pageCallback, ScopeHolder scopeHolder, Map itemStates, int variant) {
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
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            LazyItemState state = (LazyItemState) itemStates.get(target);
            if (state != null) {
                state.requestFocus();
                keyCallback.setValue(target);
                scopeHolder.scrollToItem(target);
            }
            return Unit.INSTANCE;
        });
        return true;
    }
}
