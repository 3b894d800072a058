/*
 * Click callback of the protection switch: it returns at once after launching a coroutine on the
 * given scope, and that coroutine stores the negation of the current enabled value through
 * ProtectionSettings. The value is read from enabledState when the coroutine runs, not at the
 * moment of the click.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler of the OLED protection switch: launches a block on the controller that flips the
 * stored setting.
 */
public final class ProtectionClick implements Function0 {
    public final int variant;
    public final CoroutineScope controller;
    public final ProtectionSettings settings;
    public final ClickCallback enabledState;

    public ProtectionClick(CoroutineScope controller, ProtectionSettings settings, ClickCallback enabledState, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.settings = settings;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(controller, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // enabledState must hold a non-null Boolean; for example, true is stored as false in
            // both the preferences and the settings flow.
            settings.setProtectionEnabled(!(Boolean) enabledState.getValue());
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
