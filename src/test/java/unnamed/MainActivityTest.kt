/*
 * Drives MainActivity at 960x540 dp in landscape against a server holding two cine titles, one of
 * whose ids repeats, and one netflix title. The test walks the home catalog, a switch to the
 * Netflix category and the settings page, checking posters, selector underlines and the text shown
 * for the focused card.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
  /**
   * "Alpha again" repeats id a, so home shows only the posters of a and b.
   */
  private val server = server(title("a", "Alpha", "cine"), title("b", "Beta", "cine"), title("a", "Alpha again", "cine"), title("n", "Nord", "netflix"))

  @After fun stop() = server.stop()

  @Test fun homeShowsTheCatalogACategoryShowsItsListAndSettingsShowTheirCards() {
    val activity = launchMain(server)
    assertEquals(listOf("p/a.jpg", "p/b.jpg"), posters(activity).map { it.contentDescription })
    MainActivity.categories.forEach { assertOnScreen(text(activity, it.first)) }
    assertOnScreen(underline(activity, "Kino"))
    assertEquals(Palette.ACCENT.toInt(), fill(underline(activity, "Kino")))
    clickable(posters(activity)[1]).requestFocus()
    // Focusing Beta's card adds a second "Beta" text, so the test waits until it appears twice.
    idleUntil { texts(activity).count { it == "Beta" } == 2 }
    assertOnScreen(text(activity, "Beta"))
    clickable(text(activity, "Netflix")).performClick()
    idleUntil { posters(activity).map { it.contentDescription } == listOf("p/n.jpg") }
    assertEquals(Palette.ACCENT.toInt(), fill(underline(activity, "Netflix")))
    // fill gives 0 for an underline whose background is not a GradientDrawable with a colour,
    // which marks it as not selected.
    assertEquals(0, fill(underline(activity, "Kino")))
    clickable(text(activity, "Einstellungen")).performClick()
    idleUntil { posters(activity).isEmpty() }
    assertTrue(texts(activity).containsAll(listOf("OLED Video Schutz (Player)", "Player-Schutz: ● Aktiviert", "Kein Start", "Kein Ende")))
  }
}
