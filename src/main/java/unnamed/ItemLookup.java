/*
 * Lookup contract for an Item: membership, position and match, plus a shared EMPTY instance.
 */
package unnamed;

public interface ItemLookup {
    EmptyLookup EMPTY = new EmptyLookup(0);

    boolean contains(final Item item);

    int indexOf(final Item item);

    ItemMatch find(final Item item);
}
