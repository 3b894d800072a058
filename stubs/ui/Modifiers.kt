// Stand-in for the UI runtime's modifiers: each element acts on the node's Android view (click,
// focus, keys, focus requester, background and border colour, padding, size, weight).
package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.LinearLayout

/** What the elements of one modifier set on a view, gathered before it is applied. */
internal class ViewLook(val density: Float) {
  val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
  val padding = FloatArray(4)
  var fill = 0
  var stroke = 0
  var strokeWidth = 0f
  var radius = 0f
  var onClick: (() -> Any?)? = null
  val focusBlocks = ArrayList<(Any?) -> Any?>()
  val keyBlocks = ArrayList<(Any?) -> Any?>()
}

private const val FOCUS_OVERLAY = 0x40FFFFFF

open class UiModifier internal constructor(internal val elements: List<(View, ViewLook) -> Unit>) {
  internal fun then(element: (View, ViewLook) -> Unit): ModifierChain = ModifierChain(elements + element)

  /** Applies the elements; a focus block that hands back a modifier adds it while the view has focus. */
  internal fun applyTo(view: View, extra: List<(View, ViewLook) -> Unit> = emptyList()) {
    val look = ViewLook(view.resources.displayMetrics.density)
    (elements + extra).forEach { it(view, look) }
    val onClick = look.onClick
    view.setOnClickListener(onClick?.let { View.OnClickListener { _ -> it.invoke() } })
    view.isClickable = onClick != null
    view.isFocusable = onClick != null
    // As the UI runtime's clickable does by default, a light overlay shows where the focus is.
    view.foreground = onClick?.let {
      val overlay = GradientDrawable().apply {
        setColor(FOCUS_OVERLAY)
        cornerRadius = look.radius * look.density
      }
      StateListDrawable().apply { addState(intArrayOf(android.R.attr.state_focused), overlay) }
    }
    view.layoutParams = look.params
    val px = look.padding.map { (it * look.density).toInt() }
    view.setPadding(px[0], px[1], px[2], px[3])
    view.background = if (look.fill == 0 && look.strokeWidth == 0f) null else GradientDrawable().apply {
      setColor(look.fill)
      cornerRadius = look.radius * look.density
      setStroke((look.strokeWidth * look.density).toInt(), look.stroke)
    }
    view.onFocusChangeListener = if (look.focusBlocks.isEmpty()) null else View.OnFocusChangeListener { v, focused ->
      val added = look.focusBlocks.mapNotNull { it.invoke(focused) as? UiModifier }.flatMap { it.elements }
      if (added.isNotEmpty() || extra.isNotEmpty()) applyTo(v, added)
    }
    view.setOnKeyListener(if (look.keyBlocks.isEmpty()) null else View.OnKeyListener { _, _, event ->
      look.keyBlocks.any { it.invoke(event) == true }
    })
  }
}

open class ModifierChain internal constructor(elements: List<(View, ViewLook) -> Unit>) : UiModifier(elements)

object EmptyModifier : ModifierChain(emptyList())

object ModifierCompanion : ModifierChain(emptyList())

class CornerSize internal constructor(internal val radius: Float)

object CornerSizes {
  @JvmStatic fun circular(radius: Float) = CornerSize(radius)
}

object SizeModifiers {
  /**
   * The fraction is ignored and the width always becomes MATCH_PARENT, whereas in the UI runtime a
   * fraction below 1 takes only that share of the width.
   */
  @JvmStatic fun fillWidth(modifier: UiModifier, fraction: Float): UiModifier =
    modifier.then { _, look -> look.params.width = LinearLayout.LayoutParams.MATCH_PARENT }

  @JvmStatic fun width(modifier: UiModifier, width: Float): UiModifier =
    modifier.then { _, look -> look.params.width = (width * look.density).toInt() }

  @JvmStatic fun height(modifier: UiModifier, height: Float): UiModifier =
    modifier.then { _, look -> look.params.height = (height * look.density).toInt() }
}

object RowWeights {
  @JvmStatic fun weight(modifier: UiModifier, weight: Float): UiModifier = modifier.then { _, look ->
    look.params.weight = weight
    look.params.width = 0
  }
}

object CommonUtils {
  @JvmStatic fun applyTint(modifier: UiModifier, tint: Long): UiModifier = modifier.then { _, look -> look.fill = tint.toInt() }

  @JvmStatic fun paddingSymmetric(modifier: UiModifier, horizontal: Float, vertical: Float) =
    paddingWithDefaults(modifier, horizontal, vertical, horizontal, vertical, 0)

  @JvmStatic fun paddingAll(modifier: UiModifier, all: Float) = paddingWithDefaults(modifier, all, all, all, all, 0)

  @JvmStatic fun paddingWithDefaults(modifier: UiModifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): UiModifier =
    modifier.then { _, look -> floatArrayOf(start, top, end, bottom).forEachIndexed { i, p -> look.padding[i] += p } }
}

object Backgrounds {
  @JvmStatic fun background(modifier: UiModifier, color: Long, shape: CornerSize): UiModifier = modifier.then { _, look ->
    look.fill = color.toInt()
    look.radius = shape.radius
  }
}

object Clipping {
  /**
   * Only the corner radius used by the background and focus overlay is set; children are not
   * clipped, unlike the UI runtime's clip.
   */
  @JvmStatic fun clip(modifier: UiModifier, shape: CornerSize): UiModifier = modifier.then { _, look -> look.radius = shape.radius }
}

object ModifierExtras {
  /** Calls [block] with the focus (a Boolean) on every focus change of the view. */
  @JvmStatic fun withBlock(modifier: UiModifier, block: (Any?) -> Any?): UiModifier = modifier.then { _, look -> look.focusBlocks.add(block) }

  @JvmStatic fun border(modifier: UiModifier, width: Float, color: Long, shape: CornerSize): UiModifier = modifier.then { _, look ->
    look.strokeWidth = width
    look.stroke = color.toInt()
    look.radius = shape.radius
  }
}

object Interactions {
  /** Runs [onClick] on a click and makes the view focusable, so the D-pad reaches it. */
  @JvmStatic fun clickable(modifier: UiModifier, enabled: Boolean, label: String?, onClick: () -> Any?, defaults: Int): UiModifier =
    modifier.then { _, look -> look.onClick = onClick }

  /**
   * The semantics properties are dropped and the modifier is returned unchanged.
   */
  @JvmStatic fun semantics(modifier: UiModifier, mergeDescendants: Boolean, properties: ((Any?) -> Any?)?, defaults: Int): UiModifier = modifier
}
