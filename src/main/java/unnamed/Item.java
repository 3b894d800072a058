package unnamed;

/**
 * An item that an ItemLookup may hold.
 */
public interface Item {
}
