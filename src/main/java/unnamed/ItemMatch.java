package unnamed;

/**
 * Where an ItemLookup found an item.
 */
public interface ItemMatch {
}
