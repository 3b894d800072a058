// Stand-in for the UI runtime's focus-change modifier.
package unnamed

/** Calls [block] with the focus (a Boolean) on every focus change of the view. */
fun combine(modifier: ModifierChain, block: (Any?) -> Any?): ModifierChain = modifier.then { _, look -> look.focusBlocks.add(block) }
