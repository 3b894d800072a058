package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of the OLED protection switch: launches itself on the controller, and as a
 * Runnable flips the stored setting.
 */
public final class ProtectionClick implements Function0, Runnable {
    public final int variant;
    public final ProtectionController controller;
    public final ProtectionSettings settings;
    public final ClickCallback enabledState;

    public ProtectionClick(ProtectionController controller, ProtectionSettings settings, ClickCallback enabledState, int variant) {
        this.variant = variant;
        this.controller = controller;
        this.settings = settings;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        controller.launch(this);
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        settings.setProtectionEnabled(!(Boolean) enabledState.getValue());
    }
}
