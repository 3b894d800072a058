package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus block of a title in a selector: the title is highlighted while it has focus.
 */
public final class ClickCallbackFactory implements Function1 {
    public final int variant;
    public final ClickCallback highlighted;

    public ClickCallbackFactory(ClickCallback highlighted, int variant) {
        this.variant = variant;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object focused) {
        highlighted.setValue(focused);
        return Unit.INSTANCE;
    }
}
