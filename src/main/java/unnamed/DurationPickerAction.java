package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

/**
 * The pause delay picker: as the lazy row's content it adds one option per delay, as its item
 * content it shows a delay (the stored one selected in the accent colour), and an instance that
 * holds a single delay is that option's click, which stores it through the controller.
 */
public final class DurationPickerAction implements Function1, Function4, Function0 {
    public final int variant;
    public final List delays;
    public final long accentColor;
    public final CoroutineScope controller;
    public final ProtectionSettings settings;
    public final ClickCallback delayState;

    public DurationPickerAction(List delays, long accentColor, CoroutineScope controller, ProtectionSettings settings, ClickCallback delayState, int variant) {
        this.variant = variant;
        this.delays = delays;
        this.accentColor = accentColor;
        this.controller = controller;
        this.settings = settings;
        this.delayState = delayState;
    }

    @Override
    public final Object invoke(Object scope) {
        ((ListItemScope) scope).items(delays.size(), this);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        Integer delay = (Integer) delays.get((Integer) index);
        DurationPickerAction click = new DurationPickerAction(List.of(delay), accentColor, controller, settings, delayState, variant);
        Buttons.button(delay + " s", delay.equals(delayState.getValue()), false, true, false, accentColor, false, click, (UiComposerImpl) composer, 0, 0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        BuildersKt.launch(controller, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            settings.setPauseDelaySeconds((Integer) delays.get(0));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
