/*
 * Tests the poster grid with twelve cine titles. Through MainActivity, the first ten posters show,
 * a click toasts the movie, and D-pad keys move focus one row of five at a time and then load the
 * rest. The grid helper builds MoviePosterLambda and lazyGrid alone in a bare Activity, which lets
 * tests check each card variant and a movie whose title and poster are null.
 */
package unnamed

import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PosterGridTest {
  private val server = server(*(1..12).map { title("m$it", "Film $it", "cine") }.toTypedArray())

  @After fun stop() = server.stop()

  @Test fun theGridShowsAPageOfPostersAndAClickOpensThatMovie() {
    val activity = launchMain(server)
    // Only posters 1 to 10 show at first; the other two arrive when focus moves down from the last
    // row.
    assertEquals((1..10).map { "p/m$it.jpg" }, posters(activity).map { it.contentDescription })
    assertTrue(texts(activity).containsAll((1..10).map { "Film $it" }))
    clickable(posters(activity)[2]).performClick()
    assertEquals("Film: Film 3", ShadowToast.getTextOfLatestToast())
  }

  @Test fun focusShowsItsTitleAndIsDrawnAndTheDpadMovesOneRowThenOnToTheNextPage() {
    val activity = launchMain(server)
    val card = { index: Int -> clickable(posters(activity)[index]) }
    val key = { index: Int, code: Int -> card(index).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) }
    // The card is captured before focus so that its focused drawing can be compared with it.
    val unfocused = drawn(card(2))
    card(2).requestFocus()
    idleUntil { texts(activity).count { it == "Film 3" } == 2 }
    assertFalse(drawn(card(2)).sameAs(unfocused))
    // Down from index 2 lands on index 7, one row of five below.
    assertTrue(key(2, KeyEvent.KEYCODE_DPAD_DOWN))
    idleUntil { card(7).isFocused }
    assertTrue(key(7, KeyEvent.KEYCODE_DPAD_UP))
    idleUntil { card(2).isFocused }
    // From index 2, up (first row) and left are not consumed, so dispatchKeyEvent returns false.
    assertEquals(false, key(2, KeyEvent.KEYCODE_DPAD_UP))
    assertEquals(false, key(2, KeyEvent.KEYCODE_DPAD_LEFT))
    card(5).requestFocus()
    assertTrue(key(5, KeyEvent.KEYCODE_DPAD_DOWN))
    // Down from index 5, the second and last row shown, loads all 12 posters and focuses index 10.
    idleUntil { posters(activity).size == 12 && card(10).isFocused }
  }

  /**
   * Lays out movies in a bare Activity with the given card variant; handler receives the movie
   * whose card is clicked.
   */
  private fun grid(movies: List<MovieItem>, variant: Int, handler: MovieHandler) = compose {
    val posters = MoviePosterLambda(
      movies, HashMap<Int, LazyItemState>(), LazyItemState(), ClickCallback(null), 5, MainScope(), ClickCallback(0), Palette.CARD,
      handler, ClickCallback(null), ClickCallback(null), ClickCallback(1), ScopeHolder(), variant,
    )
    lazyGrid(it, ScopeHolder(), 5, movies.size, posters)
  }

  @Test fun everyVariantShowsACardThatOpensItsMovie() {
    val opened = mutableListOf<String>()
    // Each variant gets a fresh activity, and its click must reach the handler exactly once,
    // tagged with that variant.
    for (variant in listOf(0, 1, 2, 3, 4, 7)) {
      val activity = grid(listOf(MovieItem("m", "Film", "p/m.jpg")), variant) { opened.add("$variant ${it.title}") }
      clickable(text(activity, "Film")).performClick()
    }
    assertEquals(listOf(0, 1, 2, 3, 4, 7).map { "$it Film" }, opened)
  }

  @Test fun aMovieWithoutTitleOrPosterShowsEmptyStrings() {
    // A null title and poster become empty strings: the poster box's contentDescription and the
    // title text, which is its parent's second child.
    val poster = posters(grid(listOf(MovieItem("m", null, null)), 0) {}).single()
    assertEquals("", poster.contentDescription)
    assertEquals("", ((poster.parent as ViewGroup).getChildAt(1) as TextView).text)
  }
}
