package unnamed

import android.app.Activity
import android.app.Instrumentation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/** A catalog server stand-in serving [titles] (JSON objects) and the resume lists in [resume]. */
fun server(vararg titles: String, resume: String = "{}"): CatalogServer {
  val file = Files.createTempFile("library", ".json")
  Files.writeString(file, """{"titles": [${titles.joinToString(",")}], "resume": $resume}""")
  return CatalogServer.start(0, file)
}

fun title(id: String, title: String?, vararg categories: String, kind: String = "movie", poster: String? = "p/$id.jpg") =
  """{"id": "$id", "title": ${title?.let { "\"$it\"" }}, "poster": ${poster?.let { "\"$it\"" }}, "kind": "$kind",
     "categories": [${categories.joinToString(",") { "\"$it\"" }}], "trending": ["week"]}"""

fun idleUntil(condition: () -> Boolean) {
  repeat(500) {
    shadowOf(getMainLooper()).idle()
    if (condition()) return
    Thread.sleep(10)
  }
  fail("condition not met")
}

/** MainActivity pointed at [server], out of touch mode as with a D-pad, once the catalog has arrived. */
fun launchMain(server: CatalogServer, session: String = "me"): MainActivity {
  Instrumentation().setInTouchMode(false)
  RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.PREFS, 0).edit()
    .putString(MainActivity.SERVER_URL, "http://localhost:${server.port()}/").putString(MainActivity.SESSION, session).commit()
  return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity -> idleUntil { posters(activity).isNotEmpty() } }
}

/** A bare Activity showing [content]. */
fun compose(content: (UiComposerImpl) -> Unit): Activity =
  Robolectric.buildActivity(Activity::class.java).setup().get().also { setContent(it, content) }

fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

fun texts(activity: Activity): List<String> = views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

fun text(activity: Activity, text: String): TextView = views(activity.window.decorView).filterIsInstance<TextView>().first { it.text == text }

/** The poster boxes, in order. */
fun posters(activity: Activity): List<View> = views(activity.window.decorView).filter { it.contentDescription != null }

/** The clickable card or button around [view]. */
fun clickable(view: View): View = if (view.isClickable) view else clickable(view.parent as View)

fun fill(view: View): Int = (view.background as? GradientDrawable)?.color?.defaultColor ?: 0

/** The underline under [title] in a selector. */
fun underline(activity: Activity, title: String): View = ((text(activity, title).parent as View).parent as ViewGroup).getChildAt(1)

/** Asserts that [view] is laid out with a size above 0 and lies within the screen. */
fun assertOnScreen(view: View) {
  val at = IntArray(2).also { view.getLocationOnScreen(it) }
  val screen = view.rootView
  assertTrue(view.width > 0 && view.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= screen.width && at[1] + view.height <= screen.height)
}

/** What [view] draws. */
fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
