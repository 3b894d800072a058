package unnamed

import android.view.ViewGroup

/**
 * A poster card: a plain poster box (no image loader here, so the URL is its content description)
 * with the title under it, clickable with [onOpen].
 */
fun posterCard(
  posterUrl: String, title: String, cardColor: Long, modifier: ModifierChain, showTitle: Boolean, subtitle: String?,
  progressPercent: Int, watched: Boolean, favorite: Boolean, isNew: Boolean, compact: Boolean, badge: String?,
  year: String?, dimmed: Boolean, rating: Double, onLongClick: (() -> Any?)?, onOpen: () -> Any?,
  width: Int, height: Int, overlay: Any?, composer: SlotComposer, changed: Int, changed1: Int, defaults: Int,
) {
  val ui = composer as UiComposerImpl
  val card = CommonUtils.paddingAll(Backgrounds.background(SizeModifiers.width(modifier, 140f), cardColor, CornerSizes.circular(8f)), 6f)
  ui.emit<ViewGroup>(Interactions.clickable(card, true, null, onOpen, 0)) {
    val poster = Backgrounds.background(SizeModifiers.height(SizeModifiers.fillWidth(EmptyModifier, 1f), 190f), Palette.POSTER, CornerSizes.circular(6f))
    ui.emit<ViewGroup>(poster, update = { it.contentDescription = posterUrl })
    if (showTitle) textNode(ui, title, null, Palette.TEXT, 14, FontWeights.LABEL)
  }
}
