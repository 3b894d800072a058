// Stand-in for the Compose-style UI runtime's composer: a slot table of groups whose nodes are
// Android views, recomposed from the root on the main looper when a state changes.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView

/** The marker that rememberedValue() returns for a slot that holds nothing yet. */
class ComposerEmptyValue internal constructor()

object ComposerConstants {
  @JvmField val EMPTY = ComposerEmptyValue()
}

object LocalValueMap

interface SlotComposer {
  fun changed(value: Any?): Boolean
  fun changedInt(value: Int): Boolean
  fun changedInstance(value: Any?): Boolean
  fun shouldExecute(skipBit: Int, mustRun: Boolean): Boolean
  fun startReplaceGroup(key: Int)
  fun endGroup(isNode: Boolean)
  fun rememberedValue(): Any?
  fun updateRememberedValue(value: Any?)
  fun skipToGroupEnd()
}

internal class Group(val key: Int) {
  val slots = ArrayList<Any?>()
  val children = ArrayList<Group>()
  var view: View? = null
}

class UiComposerImpl internal constructor(root: ViewGroup, private val content: (UiComposerImpl) -> Unit) : SlotComposer {
  @JvmField var inserting = false
  @JvmField var compositeKey = 0L
  private class Frame(val group: Group, val key: Long) {
    var slot = 0
    var child = 0
  }
  private val rootGroup = Group(0).also { it.view = root }
  private val stack = ArrayList<Frame>()
  private val frame get() = stack.last()
  internal val context: Context = root.context
  internal val currentNode: View get() = stack.last { it.group.view != null }.group.view!!

  /** Runs the content from the root, reusing the groups, slots and views of the last pass. */
  internal fun compose() {
    stack.add(Frame(rootGroup, 0))
    content(this)
    end(true)
  }

  private fun open(key: Int): Group {
    val f = frame
    var group = f.group.children.getOrNull(f.child)
    if (group == null || group.key != key) {
      group = Group(key)
      if (f.child < f.group.children.size) f.group.children[f.child] = group else f.group.children.add(group)
    }
    compositeKey = java.lang.Long.rotateLeft(compositeKey, 3) xor key.toLong()
    stack.add(Frame(group, compositeKey))
    return group
  }

  override fun startReplaceGroup(key: Int) {
    open(key)
  }

  fun startNode() {
    inserting = open(NODE_KEY).view == null
  }

  fun createNode(factory: NodeFactory) {
    frame.group.view = factory.create(context)
  }

  fun useNode() {}

  /** Closes the open group, drops what this pass did not reach and puts a node's views in order. */
  fun end(isNode: Boolean) {
    val f = stack.removeAt(stack.size - 1)
    val group = f.group
    while (group.children.size > f.child) group.children.removeAt(group.children.size - 1)
    while (group.slots.size > f.slot) group.slots.removeAt(group.slots.size - 1)
    (group.view as? ViewGroup)?.let { sync(it, group) }
    if (stack.isNotEmpty()) {
      frame.child++
      compositeKey = frame.key
    }
  }

  override fun endGroup(isNode: Boolean) = end(isNode)

  private fun nodes(group: Group, out: MutableList<View>) {
    for (child in group.children) child.view?.let { out.add(it) } ?: nodes(child, out)
  }

  private fun sync(parent: ViewGroup, group: Group) {
    val views = ArrayList<View>().also { nodes(group, it) }
    views.forEachIndexed { i, view ->
      if (parent.getChildAt(i) !== view) {
        (view.parent as? ViewGroup)?.removeView(view)
        parent.addView(view, i)
      }
    }
    while (parent.childCount > views.size) parent.removeViewAt(views.size)
    // As in the UI runtime, a node that wraps its width takes the width of a child that fills it.
    val params = parent.layoutParams
    if (params?.width == ViewGroup.LayoutParams.WRAP_CONTENT && views.any { it.layoutParams?.width == ViewGroup.LayoutParams.MATCH_PARENT }) {
      params.width = ViewGroup.LayoutParams.MATCH_PARENT
    }
  }

  override fun rememberedValue(): Any? {
    val f = frame
    return f.group.slots.getOrElse(f.slot++) { ComposerConstants.EMPTY }
  }

  override fun updateRememberedValue(value: Any?) {
    val f = frame
    while (f.group.slots.size < f.slot) f.group.slots.add(ComposerConstants.EMPTY)
    f.group.slots[f.slot - 1] = value
  }

  override fun changed(value: Any?): Boolean = (rememberedValue() != value).also { updateRememberedValue(value) }

  override fun changedInstance(value: Any?): Boolean = (rememberedValue() !== value).also { updateRememberedValue(value) }

  override fun changedInt(value: Int): Boolean = changed(value)

  fun changedLong(value: Long): Boolean = changed(value)

  override fun shouldExecute(skipBit: Int, mustRun: Boolean): Boolean = mustRun || skipBit and 1 != 0

  override fun skipToGroupEnd() {
    val f = frame
    f.slot = f.group.slots.size
    f.child = f.group.children.size
  }

  fun currentLocalMap(): LocalValueMap = LocalValueMap

  /** Opens a node made by [factory], lets [update] and [modifier] act on its view, then composes [content] in it. */
  internal fun <T : View> emit(
    modifier: UiModifier,
    horizontal: Boolean = false,
    factory: NodeFactory = NodeOps.CONSTRUCTOR,
    update: (T) -> Unit = {},
    content: () -> Unit = {},
  ) {
    inserting = open(if (factory === NodeOps.CONSTRUCTOR) NODE_KEY else NODE_KEY + 1).view == null
    if (inserting) createNode(factory)
    @Suppress("UNCHECKED_CAST") val view = currentNode as T
    (view as? LinearLayout)?.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
    update(view)
    NodeOps.SET_MODIFIER.set(view, modifier)
    content()
    end(true)
  }

  private companion object {
    const val NODE_KEY = 125
  }
}

/** Posts one recomposition of every shown content on the main looper. */
internal object Recomposer {
  private val compositions = ArrayList<UiComposerImpl>()
  private val handler by lazy { Handler(Looper.getMainLooper()) }
  private val pass = Runnable { compositions.toList().forEach { it.compose() } }

  fun add(composition: UiComposerImpl, root: View) {
    compositions.add(composition)
    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {}
      override fun onViewDetachedFromWindow(v: View) {
        compositions.remove(composition)
      }
    })
  }

  fun invalidate() {
    if (!handler.hasCallbacks(pass)) handler.post(pass)
  }
}

/**
 * Sets [content] as the Activity's screen and composes it. The screen scrolls vertically, so that
 * what is taller than the display scrolls into view when focused.
 */
fun setContent(activity: Activity, content: (UiComposerImpl) -> Unit) {
  val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
  activity.setContentView(ScrollView(activity).apply { addView(root) })
  UiComposerImpl(root, content).also { Recomposer.add(it, root) }.compose()
}

fun interface NodeFactory {
  fun create(context: Context): View
}

fun interface NodeSetter {
  fun set(view: View, value: Any?)
}

fun interface NodeUpdater {
  fun update(view: View)
}

object NodeOps {
  @JvmField val CONSTRUCTOR = NodeFactory { LinearLayout(it) }
  @JvmField val SET_MEASURE_POLICY = NodeSetter { view, policy ->
    (view as LinearLayout).orientation = if (policy is RowPolicy) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
  }
  @JvmField val SET_LOCAL_MAP = NodeSetter { _, _ -> }
  @JvmField val SET_KEY_HASH = NodeSetter { _, _ -> }
  @JvmField val SET_MODIFIER = NodeSetter { view, modifier -> (modifier as UiModifier).applyTo(view) }
  @JvmField val FINISH_UPDATE = NodeUpdater {}
}

object NodeUpdates {
  @JvmStatic fun set(composer: UiComposerImpl, setter: NodeSetter, value: Any?) = setter.set(composer.currentNode, value)

  @JvmStatic fun apply(composer: UiComposerImpl, updater: NodeUpdater) = updater.update(composer.currentNode)
}

object KeyHashUpdates {
  @JvmStatic fun setKeyHash(hash: Int, composer: UiComposerImpl, setter: NodeSetter, target: UiComposerImpl, finish: NodeUpdater) {
    NodeUpdates.set(composer, setter, hash)
    NodeUpdates.apply(target, finish)
  }
}

object ModifierMaterializer {
  @JvmStatic fun materialize(composer: UiComposerImpl, modifier: UiModifier): UiModifier = modifier
}
