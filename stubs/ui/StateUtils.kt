// Stand-in for the UI runtime's focus requester binding.
package unnamed

/** Binds [state] to the view, so that its requestFocus() focuses that view. */
fun withItemState(modifier: ModifierChain, state: LazyItemState): ModifierChain = modifier.then { view, _ -> state.view = view }
