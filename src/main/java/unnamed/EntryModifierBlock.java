package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus block of an entry card: while the card has focus it hands back a border that tells it
 * apart from the others.
 */
public final class EntryModifierBlock implements Function1 {
    public final int variant;
    public final int index;
    public final Entry entry;

    public EntryModifierBlock(int index, int variant, Entry entry) {
        this.variant = variant;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object focused) {
        return (Boolean) focused ? ModifierExtras.border(EmptyModifier.INSTANCE, 3.0F, Palette.SELECTED, CornerSizes.circular(12.0F)) : Unit.INSTANCE;
    }
}
