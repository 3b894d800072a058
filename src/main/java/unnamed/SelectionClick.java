package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of a title in a selector: selects its index.
 */
public final class SelectionClick implements Function0 {
    public final int variant;
    public final int index;
    public final Selector selector;

    public SelectionClick(int index, Selector selector, int variant) {
        this.variant = variant;
        this.index = index;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        selector.setValue(index);
        return Unit.INSTANCE;
    }
}
