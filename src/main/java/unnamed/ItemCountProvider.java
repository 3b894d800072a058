package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Position text of a card from its index and the list's size: the third of five is "3 / 5".
 */
public final class ItemCountProvider implements Function1 {
    public final int variant;
    public final List list;

    public ItemCountProvider(int variant, List list) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        return ((Integer) index + 1) + " / " + list.size();
    }
}
