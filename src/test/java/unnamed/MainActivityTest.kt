package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val server = server(title("a", "Alpha", "cine"), title("b", "Beta", "cine"), title("a", "Alpha again", "cine"), title("n", "Nord", "netflix"))

  @After fun stop() = server.stop()

  @Test fun homeShowsTheCatalogACategoryShowsItsListAndSettingsShowTheirCards() {
    val activity = launchMain(server)
    assertEquals(listOf("p/a.jpg", "p/b.jpg"), posters(activity).map { it.contentDescription })
    clickable(text(activity, "Netflix")).performClick()
    idleUntil { posters(activity).map { it.contentDescription } == listOf("p/n.jpg") }
    clickable(text(activity, "Einstellungen")).performClick()
    idleUntil { posters(activity).isEmpty() }
    assertTrue(texts(activity).containsAll(listOf("OLED Video Schutz (Player)", "Player-Schutz: ● Aktiviert", "Kein Start", "Kein Ende")))
  }
}
