/*
 * Builds three UI pieces on a UiComposerImpl: an entry card, a labelled button and a switch row.
 * Each one emits a view group wrapped by Interactions.clickable and fills it with textNode calls
 * in a fixed order. The button takes its fill and text colour from its selected flag, and the
 * switch takes its state text and colour from its checked flag.
 */
package unnamed

import android.view.ViewGroup

object ItemCards {
  /** An entry card: title, subtitle and position text, clickable with [onClick]. */
  @JvmStatic fun show(
    title: String?, color: Long, modifier: UiModifier, compact: Boolean, subtitle: String?, onClick: () -> Any?,
    index: Int, count: Int, positionText: (Any?) -> Any?, composer: UiComposerImpl, changed: Int, defaults: Int,
  ) = composer.emit<ViewGroup>(Interactions.clickable(CommonUtils.paddingAll(modifier, 12f), true, null, onClick, 0)) {
    // A null title or subtitle becomes an empty string, so the card emits three text nodes in the
    // same order every time: title, subtitle, then position text.
    textNode(composer, title ?: "", null, color, 16, FontWeights.TITLE)
    textNode(composer, subtitle ?: "", null, Palette.SECONDARY, 13, null)
    // positionText gets the index as Any? and its result is cast to String, so a lambda that
    // returns anything else throws ClassCastException here.
    textNode(composer, positionText.invoke(index) as String, null, Palette.TERTIARY, 12, null)
  }
}

object Buttons {
  /** A labelled button; a selected one is filled with [color] and marked selected. */
  @JvmStatic fun button(
    text: String, selected: Boolean, outlined: Boolean, enabled: Boolean, small: Boolean, color: Long, wide: Boolean,
    onClick: () -> Any?, composer: UiComposerImpl, changed: Int, defaults: Int,
  ) {
    // An unselected button gets GRAY at 20% alpha whatever color is passed; only a selected one is
    // filled with color.
    val fill = if (selected) color else Palette.withAlpha(Palette.GRAY, 0.2f)
    val look = CommonUtils.paddingSymmetric(Backgrounds.background(EmptyModifier, fill, CornerSizes.circular(8f)), 16f, 8f)
    // The update block copies selected onto the view's isSelected, which is the state that tests
    // and the screen printer read.
    composer.emit<ViewGroup>(Interactions.clickable(look, enabled, null, onClick, 0), update = { it.isSelected = selected }) {
      textNode(composer, text, null, if (selected) Palette.BACKGROUND else Palette.GRAY, 14, FontWeights.LABEL)
    }
  }
}

object Switches {
  /** A switch row: the label in [color] and the checked state as "AN" or "AUS". */
  @JvmStatic fun toggle(
    label: String, checked: Boolean, color: Long, modifier: UiModifier?, height: Float, width: WidthSpec, fontSize: Long,
    onToggle: () -> Any?, composer: UiComposerImpl, changed: Int, defaults: Int,
  ) {
    // Width is applied before height, on the caller's modifier or on EmptyModifier when it is
    // null.
    val row = SizeModifiers.height(SizeModifiers.width(modifier ?: EmptyModifier, width.width), height)
    composer.emit<ViewGroup>(Interactions.clickable(row, true, null, onToggle, 0), horizontal = true) {
      textNode(composer, label, RowWeights.weight(EmptyModifier, 1f), color, fontSize, FontWeights.LABEL)
      textNode(composer, if (checked) "AN" else "AUS", null, if (checked) Palette.SELECTED else Palette.UNSELECTED, fontSize, FontWeights.TITLE)
    }
  }
}
