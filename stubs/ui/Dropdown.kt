// Stand-in for the UI runtime's lazy row.
package unnamed

/** A row whose [content] adds its items to a list scope; the row then composes them. */
fun dropdown(
  modifier: UiModifier?, state: Any?, contentPadding: Any?, horizontalArrangement: SpacedArrangement, verticalAlignment: Any?,
  flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: (Any?) -> Any?, composer: UiComposerImpl, changed: Int, defaults: Int,
) {
  val scope = ListItemScope().also { content.invoke(it) }
  composer.emit<android.view.ViewGroup>(modifier ?: EmptyModifier, horizontal = true) { scope.compose(composer) }
}
