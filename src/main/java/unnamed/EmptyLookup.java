/*
 * ItemLookup that matches nothing: each query answers false, -1 or null for any item passed, null
 * included.
 */
package unnamed;

/**
 * A lookup that holds no item.
 */
public final class EmptyLookup implements ItemLookup {
    public final int variant;

    public EmptyLookup(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean contains(final Item item) {
        return false;
    }

    @Override
    public final int indexOf(final Item item) {
        // -1 follows the usual not-found convention of List.indexOf.
        return -1;
    }

    @Override
    public final ItemMatch find(final Item item) {
        return null;
    }
}
