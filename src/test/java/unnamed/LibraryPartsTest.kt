/*
 * Robolectric tests of DelayedPost, SwipeHost and ItemLookup.EMPTY. They check that DelayedPost
 * reads the owner's handler at each start, and that a SwipeHost move runs back to zero and then
 * reports "moved" followed by "done". They also check that cancelling a move resets only the axis
 * it moved.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Looper.getMainLooper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
  @Test fun delayedPostPostsOnTheHandlerTheOwnerHoldsAtEachStart() {
    val loopers = mutableListOf<Looper?>()
    val task = object : PendingTask {}
    val owner = TaskOwner(Handler(getMainLooper()))
    // The callback records the looper it runs on and returns task, which must then show up as
    // pendingTask.
    val post = DelayedPost(owner) { task.also { loopers.add(Looper.myLooper()) } }
    post.start()
    // start only posts to the handler; nothing has run until the main looper is idled, so posted
    // is still false.
    assertFalse(post.posted)
    shadowOf(getMainLooper()).idle()
    assertTrue(post.posted)
    assertSame(task, post.pendingTask)
    val other = HandlerThread("other").apply { start() }.looper
    // Replacing owner.handler between starts shows the handler is read at each start, so the
    // second run must land on the other thread's looper.
    owner.handler = Handler(other)
    post.start()
    shadowOf(other).idle()
    assertEquals(listOf(getMainLooper(), other), loopers)
  }

  private val events = mutableListOf<String>()
  private val host = SwipeHost(object : SwipeHost.Listener {
    override fun onMoveFinished(item: SwipeItem) {
      events.add("moved")
    }

    override fun onAnimationsFinished() {
      events.add("done")
    }
  })
  private val view = View(RuntimeEnvironment.getApplication())

  @Test fun aMoveThatEndsFinishesItsItemAndReportsAllDone() {
    val item = SwipeItem(view)
    host.animateMove(item, 40, 0)
    assertEquals(40f, view.translationX)
    assertEquals(listOf(item), host.pending)
    // One second outlasts the 250 ms MOVE_DURATION, so the move ends, the item leaves pending and
    // the listener hears moved, then done.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertEquals(0f, view.translationX)
    assertTrue(host.pending.isEmpty())
    assertEquals(listOf("moved", "done"), events)
  }

  @Test fun aCancelledMoveResetsOnlyTheAxisThatMoved() {
    // The move overwrites the 7 with 30. X is set to 5 afterwards and the move never animated X
    // because deltaX is 0, so cancelling must reset only Y.
    view.translationY = 7f
    host.animateMove(SwipeItem(view), 0, 30)
    view.translationX = 5f
    view.animate().cancel()
    assertEquals(0f, view.translationY)
    assertEquals(5f, view.translationX)
  }

  @Test fun emptyLookupHoldsNoItem() {
    val item = object : Item {}
    assertFalse(ItemLookup.EMPTY.contains(item))
    assertEquals(-1, ItemLookup.EMPTY.indexOf(item))
    assertNull(ItemLookup.EMPTY.find(item))
  }
}
