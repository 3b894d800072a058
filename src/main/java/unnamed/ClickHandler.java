/*
 * Click callback that sets the shared ClickCallback it holds to null and returns Unit, as Kotlin
 * function types expect; anything reading that state then sees it cleared.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of a start/end toggle: clears its state.
 */
public final class ClickHandler implements Function0 {
    public final int variant;
    public final ClickCallback state;

    public ClickHandler(ClickCallback state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
