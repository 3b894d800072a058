// Stand-in for the UI runtime's layouts, texts and lazy containers. Rows are horizontal
// LinearLayouts, columns and boxes vertical ones, texts TextViews; there is no layout engine.
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.min

class Alignments {
  companion object {
    @JvmField val TOP = Alignments()
    @JvmField val TOP_START = BoxAlignment()
    @JvmField val CENTER = BoxAlignment()
    @JvmField val CENTER_HORIZONTALLY = HorizontalAlignment()
  }
}

class BoxAlignment

class HorizontalAlignment

class VerticalArrangement

class SpacingAlignment(variant: Int)

class SpacedArrangement(space: Float, rtlMirrored: Boolean, alignment: SpacingAlignment?)

class RowPolicy

class ColumnPolicy

class BoxPolicy

class WidthSpec(@JvmField val width: Float)

class FontWeights private constructor(internal val bold: Boolean) {
  companion object {
    @JvmField val LABEL = FontWeights(false)
    @JvmField val TITLE = FontWeights(true)
  }
}

class TextStyling(
  @JvmField val color: Long,
  @JvmField val fontSize: Long,
  @JvmField val fontWeight: FontWeights?,
  letterSpacing: Long,
  fontFamily: Any?,
  textAlign: Int,
  lineHeight: Long,
  defaults: Int,
)

object RowLayouts {
  /**
   * The arrangement and alignment arguments are ignored, so children get no spacing between them,
   * whereas the UI runtime's rows space and align their children as asked.
   */
  @JvmStatic fun measurePolicy(arrangement: SpacedArrangement, alignment: Alignments, composer: UiComposerImpl, changed: Int) = RowPolicy()
}

object ColumnLayouts {
  @JvmStatic fun measurePolicy(arrangement: VerticalArrangement, alignment: HorizontalAlignment, composer: UiComposerImpl, changed: Int) = ColumnPolicy()
}

object Boxes {
  @JvmStatic fun measurePolicy(alignment: BoxAlignment, propagateMinConstraints: Boolean) = BoxPolicy()

  @JvmStatic fun box(modifier: UiModifier, composer: UiComposerImpl, changed: Int) = composer.emit<ViewGroup>(modifier)
}

object Spacers {
  @JvmStatic fun spacer(composer: UiComposerImpl, modifier: UiModifier) = composer.emit<ViewGroup>(modifier)
}

private val TEXT = NodeFactory { TextView(it) }

internal fun textNode(composer: UiComposerImpl, text: String, modifier: UiModifier?, color: Long, fontSize: Long, weight: FontWeights?) =
  composer.emit<TextView>(modifier ?: EmptyModifier, factory = TEXT, update = {
    it.text = text
    it.setTextColor(color.toInt())
    it.textSize = fontSize.toFloat()
    it.setTypeface(null, if (weight?.bold == true) Typeface.BOLD else Typeface.NORMAL)
  })

object Basics {
  @JvmField val START = SpacedArrangement(0f, true, null)
  @JvmField val TOP = VerticalArrangement()

  // The overflow, softWrap, maxLines and minLines arguments are ignored, so long text wraps freely
  // instead of being cut to the given line count as in the UI runtime.
  @JvmStatic fun text(
    text: String, modifier: UiModifier?, style: TextStyling, onTextLayout: Any?, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, composer: UiComposerImpl, changed: Int, defaults: Int,
  ) = textNode(composer, text, modifier, style.color, style.fontSize, style.fontWeight)
}

object TitleTexts {
  @JvmStatic fun titleText(
    text: String, modifier: UiModifier?, color: Long, fontSize: Long, fontWeight: FontWeights?, letterSpacing: Long,
    textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Any?, style: Any?, composer: UiComposerImpl, changed: Int, changed1: Int, defaults: Int,
  ) = textNode(composer, text, modifier, color, fontSize, fontWeight)
}

/** The lazy grid's scroll state: scrollToItem brings that item's row on screen. */
class ScopeHolder {
  internal var grid: ViewGroup? = null
  internal var columns = 1

  fun scrollToItem(index: Int) {
    grid?.getChildAt(index / columns)?.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height)) }
  }
}

/** The item scope of the lazy containers; the lazy row's content adds its items through [items]. */
class ListItemScope {
  private val entries = ArrayList<Pair<Int, (Any?, Any?, Any?, Any?) -> Any?>>()

  fun items(count: Int, content: (Any?, Any?, Any?, Any?) -> Any?) {
    entries.add(count to content)
  }

  internal fun compose(composer: UiComposerImpl) {
    var key = 0
    for ((count, content) in entries) for (i in 0 until count) item(composer, key++) { content.invoke(this, i, composer, 0) }
  }
}

internal fun item(composer: UiComposerImpl, key: Int, content: () -> Unit) {
  composer.startReplaceGroup(key)
  content()
  composer.end(false)
}

/** A grid of [count] items, [columnCount] to a row, each composed by [itemContent] as (scope, index, composer, 0). */
fun lazyGrid(composer: UiComposerImpl, state: ScopeHolder, columnCount: Int, count: Int, itemContent: (Any?, Any?, Any?, Any?) -> Any?) {
  val scope = ListItemScope()
  composer.emit<ViewGroup>(SizeModifiers.fillWidth(EmptyModifier, 1f), update = {
    state.grid = it
    state.columns = columnCount
  }) {
    // Every row and item is composed at once, unlike a lazy grid, which composes only the items
    // near the visible area.
    for (row in 0 until (count + columnCount - 1) / columnCount) {
      composer.emit<ViewGroup>(EmptyModifier, horizontal = true) {
        for (i in row * columnCount until min(count, (row + 1) * columnCount)) item(composer, i) { itemContent.invoke(scope, i, composer, 0) }
      }
    }
  }
}
