/*
 * Tests entry cards built from the resume list, the start and end toggles, the title selectors,
 * the protection switch with its pause delay, and an empty title list. Some tests run MainActivity
 * against a server whose resume list for "me" is b then a. Others compose PlayerProtectionContent
 * in a bare Activity, passing it ClickCallback and Selector holders whose value the test reads
 * after clicks.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProtectionContentTest {
  private val server = server(title("a", "Alpha", "cine"), title("b", "Beta", "cine"), resume = """{"me": ["b", "a"]}""")
  private val accent = Palette.ACCENT.toInt()

  @After fun stop() = server.stop()

  @Test fun entryCardsShowTheirPositionTellTheFocusedOneApartAndOpenTheirMovie() {
    val activity = launchMain(server)
    idleUntil { texts(activity).contains("2 / 2") }
    val texts = texts(activity)
    // Going from the last "Beta" to just before the final text on screen, each card reads title,
    // "Weiterschauen", position; the b-then-a resume order puts Beta at 1 / 2.
    assertEquals(listOf("Beta", "Weiterschauen", "1 / 2", "Alpha", "Weiterschauen", "2 / 2"), texts.subList(texts.lastIndexOf("Beta"), texts.size - 1))
    val second = clickable(text(activity, "2 / 2"))
    second.requestFocus()
    // Focus shows as a stroke on the card's GradientDrawable; the unfocused card's stroke width
    // stays 0.
    assertTrue(shadowOf(second.background as GradientDrawable).strokeWidth > 0)
    assertEquals(0, shadowOf(clickable(text(activity, "1 / 2")).background as GradientDrawable).strokeWidth)
    second.performClick()
    // Card 2 / 2 is Alpha, so its click toasts "Film: Alpha".
    assertEquals("Film: Alpha", ShadowToast.getTextOfLatestToast())
  }

  @Test fun startAndEndTogglesAreSelectedWhileNullAndAClickClearsThem() {
    val start = ClickCallback(30)
    val activity = compose { PlayerProtectionContent(Palette.ACCENT, start, ClickCallback(null)).invoke(null, it, 0) }
    // start holds 30 and end holds null, so only "Kein Ende" starts selected; clicking "Kein
    // Start" sets start to null, and after recomposition that button is selected too.
    assertFalse(clickable(text(activity, "Kein Start")).isSelected)
    assertTrue(clickable(text(activity, "Kein Ende")).isSelected)
    clickable(text(activity, "Kein Start")).performClick()
    assertNull(start.value)
    idleUntil { clickable(text(activity, "Kein Start")).isSelected }
  }

  @Suppress("UNCHECKED_CAST")
  @Test fun clicksReachTheStatesOfTheLatestComposition() {
    val states = ClickCallback(Selector(0) to ClickCallback(30))
    val activity = compose {
      val (selector, start) = states.value as Pair<Selector, ClickCallback>
      PlayerProtectionContent(listOf("Start", "Einstellungen"), selector, Palette.ACCENT, 2).invoke(null, it, 0)
      PlayerProtectionContent(Palette.ACCENT, start, ClickCallback(null)).invoke(null, it, 0)
    }
    val (selector, start) = Selector(0) to ClickCallback(30)
    // The composition reads its holders from states, so replacing them with a fresh pair and
    // idling recomposes. The clicks must then change the fresh selector to 1 and the fresh start
    // to null, not the first pair.
    states.value = selector to start
    shadowOf(getMainLooper()).idle()
    clickable(text(activity, "Einstellungen")).performClick()
    clickable(text(activity, "Kein Start")).performClick()
    assertEquals(1, selector.value)
    assertNull(start.value)
  }

  @Test fun selectorsUnderlineTheSelectedTitleAndHighlightTheFocusedOne() {
    val activity = launchMain(server)
    val underline = { title: String -> fill(underline(activity, title)) }
    // A selected title's underline is filled with ACCENT and every other underline gives 0; focus
    // turns a title's text from GRAY to ACCENT.
    assertEquals(accent, underline("Kino"))
    assertEquals(0, underline("Beliebt"))
    clickable(text(activity, "Beliebt")).performClick()
    idleUntil { underline("Beliebt") == accent && underline("Kino") == 0 }
    assertEquals(Palette.GRAY.toInt(), text(activity, "Horror").currentTextColor)
    clickable(text(activity, "Horror")).requestFocus()
    idleUntil { text(activity, "Horror").currentTextColor == accent }
    clickable(text(activity, "Einstellungen")).performClick()
    idleUntil { underline("Einstellungen") == accent && underline("Start") == 0 }
  }

  @Test fun protectionSwitchAndPauseDelayAreStored() {
    val activity = launchMain(server)
    clickable(text(activity, "Einstellungen")).performClick()
    idleUntil { texts(activity).contains("Player-Schutz: ● Aktiviert") }
    // 15 s is selected at first. The 60 s choice is read back as 60 through a new
    // ProtectionSettings on the same activity.
    assertTrue(clickable(text(activity, "15 s")).isSelected)
    clickable(text(activity, "60 s")).performClick()
    idleUntil { clickable(text(activity, "60 s")).isSelected && !clickable(text(activity, "15 s")).isSelected }
    assertEquals(60, ProtectionSettings(activity).pauseDelaySeconds.value)
    clickable(text(activity, "Player-Schutz: ● Aktiviert")).performClick()
    idleUntil { texts(activity).contains("Player-Schutz: ○ Deaktiviert") }
    // Turning protection off hides the delay choices and stores false.
    assertFalse(texts(activity).contains("60 s"))
    assertFalse(ProtectionSettings(activity).protectionEnabled.value)
  }

  @Test fun anEmptyTitleListShowsNothing() {
    val activity = compose { PlayerProtectionContent(ArrayList<String>(), Selector(0), Palette.ACCENT, 4).invoke(null, it, 0) }
    // The content root's first child holds one container, which ends up with no children when the
    // title list is empty.
    assertEquals(0, ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).childCount)
  }
}
