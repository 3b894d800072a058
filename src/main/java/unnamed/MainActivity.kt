/*
 * Builds the API client from the stored server URL, starts loading the cinema catalog and the
 * resume list, and rebuilds the screen from shared states. The category titles are split into rows
 * of CATEGORIES_PER_ROW that all read and write one category Selector. When home sees a new
 * selection, it clears the grid, resets paging and launches that category's fetch. The poster grid
 * shows PAGE_SIZE items per page, and its callbacks share the focus, key and page states held
 * here. Every coroutine runs on the activity's MainScope, which onDestroy cancels.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import com.example.jellyclient2025.api.MovieApi
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.math.min

/**
 * The app's one screen: a top selector between home and settings. Home shows the category
 * selector, the focused movie's title, the poster grid of the selected category a page at a time
 * and the resume entries; settings show the OLED protection card and the start/end toggles.
 */
class MainActivity : Activity() {
  /**
   * Main-thread scope for loads and clicks; cancelling it in onDestroy stops pending fetches along
   * with the activity.
   */
  private val scope = MainScope()
  private lateinit var repository: MovieRepository
  private lateinit var session: String
  private lateinit var settings: ProtectionSettings
  private val tab = Selector(0)
  private val category = Selector(0)
  /**
   * With 19 categories and 7 per row this makes three rows: titles 0-6, 7-13 and 14-18, at offsets
   * 0, 7 and 14.
   */
  private val categoryRows = categories.chunked(CATEGORIES_PER_ROW).mapIndexed { row, titles ->
    ArrayList(titles.map { it.first }) to CategoryRow(category, row * CATEGORIES_PER_ROW)
  }
  /**
   * Category whose list categoryItems holds or awaits; it starts at 0, which shows the repository
   * catalog, so no fetch is needed at start.
   */
  private var loadedCategory = 0
  private val categoryItems = ClickCallback(emptyList<MovieItem>())
  private val pages = ClickCallback(1)
  private val focusedMovie = ClickCallback(null)
  private val focusedPoster = ClickCallback(null)
  private val focusedTitle = ClickCallback(null)
  private val keyIndex = ClickCallback(0)
  /**
   * Keys are grid positions; home trims them below the shown count and fills 1 up to shown-1,
   * while position 0 uses firstItemState.
   */
  private val itemStates = HashMap<Int, LazyItemState>()
  private val firstItemState = LazyItemState()
  private val scopeHolder = ScopeHolder()
  private val startMark = ClickCallback(null)
  private val endMark = ClickCallback(null)
  private val movieHandler = MovieHandler { Toast.makeText(this, "Film: ${it.title}", Toast.LENGTH_SHORT).show() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val prefs = getSharedPreferences(PREFS, MODE_PRIVATE)
    // A missing preference falls back to DEFAULT_SESSION, so session is never null.
    session = prefs.getString(SESSION, null) ?: DEFAULT_SESSION
    val retrofit = Retrofit.Builder()
      .baseUrl(prefs.getString(SERVER_URL, null) ?: DEFAULT_SERVER_URL)
      .addConverterFactory(GsonConverterFactory.create())
      .build()
    repository = MovieRepository(retrofit.create(MovieApi::class.java))
    settings = ProtectionSettings(this)
    // The two loads run as separate coroutines, so neither waits for the other, and each swallows
    // its own failure.
    scope.launch { loadCineCatalog(repository, session) }
    scope.launch { refreshResumeList(repository, session) }
    window.decorView.setBackgroundColor(Palette.BACKGROUND.toInt())
    setContent(this, ::screen)
  }

  override fun onDestroy() {
    scope.cancel()
    super.onDestroy()
  }

  @Suppress("UNCHECKED_CAST")
  private fun screen(composer: UiComposerImpl) {
    val catalog = ComposeState.collectAsState(repository.itemsFlow, emptyList<MovieItem>(), null, composer, 0, 0).value as List<MovieItem>
    val resume = ComposeState.collectAsState(repository._resumeItems, emptyList<MovieItem>(), null, composer, 0, 0).value as List<MovieItem>
    item(composer, 1) { PlayerProtectionContent(listOf("Start", "Einstellungen"), tab, Palette.ACCENT, 2).invoke(null, composer, 0) }
    // Index 0 is home; any other index shows settings.
    if (tab.selectedIndex() == 0) {
      item(composer, 2) { home(composer, catalog, resume) }
    } else {
      item(composer, 3) {
        item(composer, 4) { PlayerProtectionContent(settings, scope, Palette.ACCENT, 3).invoke(null, composer, 0) }
        item(composer, 5) { PlayerProtectionContent(Palette.ACCENT, startMark, endMark).invoke(null, composer, 0) }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  private fun home(composer: UiComposerImpl, catalog: List<MovieItem>, resume: List<MovieItem>) {
    val selected = category.selectedIndex()
    // Only a change of selection starts a fetch; reruns with the same selection reuse
    // categoryItems.
    if (selected != loadedCategory) {
      loadedCategory = selected
      pages.value = 1
      // Clearing first makes the grid empty until the fetch lands, instead of showing the previous
      // category's items.
      categoryItems.value = emptyList<MovieItem>()
      // The first category has no fetch, so choosing it only resets state and shows the catalog.
      categories[selected].second?.let { fetch ->
        scope.launch {
          val items = fetch(repository, session)
          // Drops a late result: if the selection moves from 3 to 5 before category 3's fetch
          // returns, loadedCategory is 5 and those items are discarded.
          if (loadedCategory == selected) categoryItems.value = items
        }
      }
    }
    for ((titles, row) in categoryRows) item(composer, 1) { PlayerProtectionContent(titles, row, Palette.ACCENT, 4).invoke(null, composer, 0) }
    // A null focused title shows as an empty line.
    textNode(composer, focusedTitle.value as String? ?: "", null, Palette.TEXT, 20, FontWeights.TITLE)
    val movies = if (selected == 0) catalog else categoryItems.value as List<MovieItem>
    // For example, 23 movies over 2 pages give min(23, 20) = 20 posters; a third page shows all
    // 23.
    val shown = min(movies.size, pages.value as Int * PAGE_SIZE)
    // Drops handles for positions no longer shown, such as after a category change shortens the
    // list.
    itemStates.keys.retainAll { it < shown }
    // Starts at 1 because position 0 uses firstItemState; getOrPut keeps existing handles instead
    // of replacing them on each run.
    for (i in 1 until shown) itemStates.getOrPut(i) { LazyItemState() }
    val posters = MoviePosterLambda(
      movies, itemStates, firstItemState, focusedMovie, COLUMNS, scope, keyIndex, Palette.CARD, movieHandler,
      focusedPoster, focusedTitle, pages, scopeHolder, 0,
    )
    lazyGrid(composer, scopeHolder, COLUMNS, shown, posters)
    // Each resume item becomes a card subtitled "Weiterschauen" in the card tint; a null title is
    // passed on as is.
    val entries = resume.map { Entry(it.title, "Weiterschauen", Palette.CARD, it) }
    item(composer, 2) { PlayerProtectionContent(entries, Palette.TEXT, movieHandler).invoke(null, composer, 0) }
  }

  companion object {
    const val PREFS = "settings"
    const val SERVER_URL = "server_url"
    const val SESSION = "session"
    const val DEFAULT_SERVER_URL = "http://localhost:8080/"
    const val DEFAULT_SESSION = "default"
    const val COLUMNS = 5
    /**
     * Two rows of five posters per page.
     */
    const val PAGE_SIZE = 2 * COLUMNS

    /** How many category titles fit in a selector row on a TV screen (960 dp wide). */
    const val CATEGORIES_PER_ROW = 7

    /** The category selector's titles and lists; the first is the repository's cinema catalog. */
    val categories: List<Pair<String, (suspend (MovieRepository, String?) -> List<MovieItem>)?>> = listOf(
      "Kino" to null,
      "Neu im Kino" to ::fetchCineMovies,
      "Trends" to ::fetchTrending,
      "Serien-Trends" to { repo, session -> fetchTrendingSeries(repo, session).map { MovieItem(it.jellyfin_id, it.title, it.poster_url) } },
      "Weiterschauen" to ::fetchResumeHybrid,
      "Empfohlen" to ::fetchPrimaryList,
      "Auch empfohlen" to ::fetchSecondaryList,
      "Beliebt" to ::fetchPopularMovies,
      "Netflix" to ::fetchNetflixAll,
      "Amazon" to ::fetchAmazonAll,
      "Disney+" to ::fetchDisneyplusAll,
      "Apple TV" to ::fetchAppleTvAll,
      "Sky" to ::fetchSkyAll,
      "Anime" to ::fetchAnimeMovies,
      "Horror" to ::fetchHorrorMovies,
      "Kinder" to ::fetchKidsMovies,
      "Magie" to ::fetchMagicMovies,
      "Superhelden" to ::fetchSuperheroMovies,
      "Weihnachten" to ::fetchChristmasMovies,
    )
  }
}

/** The selector of one row of category titles: its first title is [offset] in [category], the one selected category. */
private class CategoryRow(private val category: Selector, private val offset: Int) : Selector(0) {
  /**
   * Reads turn the shared index into one local to this row: selection 9 in the row at offset 7
   * reads 2. A row without the selection reads outside 0..6, either negative or too large.
   */
  override var value: Any?
    get() = category.selectedIndex() - offset
    set(value) {
      // Writes go back to the shared selector: picking the row's third title (2) at offset 7 sets
      // category to 9.
      category.value = value as Int + offset
    }
}
