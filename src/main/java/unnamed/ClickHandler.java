package unnamed;

/**
 * Click handler of a start/end toggle: clears its state.
 */
public final class ClickHandler implements Action {
    public final int variant;
    public final ClickCallback state;

    public ClickHandler(ClickCallback state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(null);
        return UnitResult.INSTANCE;
    }
}
