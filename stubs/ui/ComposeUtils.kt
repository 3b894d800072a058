// Stand-in for the UI runtime's key-event modifier.
package unnamed

/** Calls [block] with each android.view.KeyEvent of the view; the key is consumed when it returns true. */
fun attach(modifier: ModifierChain, block: (Any?) -> Any?): ModifierChain = modifier.then { _, look -> look.keyBlocks.add(block) }
