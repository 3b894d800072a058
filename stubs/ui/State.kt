// Stand-in for the UI runtime's states and scopes: writing a state posts one recomposition of the
// whole content on the main looper.
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** A mutable state: a write of a different value recomposes the content. */
open class ClickCallback(initial: Any?) {
  open var value: Any? = initial
    set(value) {
      if (field != value) {
        field = value
        Recomposer.invalidate()
      }
    }
}

/** A mutable int state holding the selected index. */
open class Selector(initial: Int) : ClickCallback(initial) {
  fun selectedIndex() = value as Int
}

/** A focus requester, bound to its view by withItemState. */
class LazyItemState {
  internal var view: View? = null

  fun requestFocus(): Boolean = view?.requestFocus() == true
}

object ComposeState {
  @JvmStatic fun mutableStateOf(value: Any?) = ClickCallback(value)

  /** A state that shows [initial] until [flow] emits, then its latest value. */
  @JvmStatic fun collectAsState(flow: Flow<*>, initial: Any?, context: Any?, composer: UiComposerImpl, changed: Int, defaults: Int): ClickCallback {
    val flowChanged = composer.changedInstance(flow)
    var state = composer.rememberedValue()
    if (flowChanged || state === ComposerConstants.EMPTY) {
      val collected = ClickCallback(initial)
      CoroutineScope(Dispatchers.Main).launch { flow.collect { collected.value = it } }
      composer.updateRememberedValue(collected)
      state = collected
    }
    return state as ClickCallback
  }

  @JvmStatic fun sp(value: Int): Long = value.toLong()
}
