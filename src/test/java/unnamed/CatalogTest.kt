/*
 * Checks the catalog loaders and fetchers against a local CatalogServer, called over real HTTP
 * through Retrofit with Gson. The server holds two titles with one shared id for each name, plus
 * an extra cine title "x", two series that share id "s", and the resume list x, cine, x for
 * session "me". Each test first checks the results while the server answers, then calls
 * server.stop() so that later calls fail, and then checks what each function does on failure.
 */
package unnamed

import com.example.jellyclient2025.api.MovieApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CatalogTest {
  /**
   * Maps each fetch function to its category. The values double as expected titles, because
   * title(it, it, it) gives the id, the title and the category the same name.
   */
  private val categories = mapOf(
    ::fetchAmazonAll to "amazon", ::fetchAnimeMovies to "anime", ::fetchAppleTvAll to "appletv", ::fetchChristmasMovies to "christmas",
    ::fetchCineMovies to "cine", ::fetchDisneyplusAll to "disneyplus", ::fetchHorrorMovies to "horror", ::fetchKidsMovies to "kids",
    ::fetchMagicMovies to "magic", ::fetchNetflixAll to "netflix", ::fetchPopularMovies to "popular", ::fetchSkyAll to "sky",
    ::fetchSuperheroMovies to "superhero",
  )
  /**
   * 13 categories plus primary and secondary make 15 names, each giving two titles with one id: 30
   * entries plus the three below. The repeated ids show which copy a function keeps.
   */
  private val server = server(
    *(categories.values + listOf("primary", "secondary")).flatMap { listOf(title(it, it, it), title(it, "$it again", it)) }.toTypedArray(),
    title("x", "x", "cine"), title("s", "series", kind = "series"), title("s", "series again", kind = "series"),
    resume = """{"me": ["x", "cine", "x"]}""",
  )
  private val repository = MovieRepository(
    Retrofit.Builder().baseUrl("http://localhost:${server.port()}/").addConverterFactory(GsonConverterFactory.create()).build()
      .create(MovieApi::class.java),
  )

  @After fun stop() = server.stop()

  @Test fun loadCineCatalogKeepsTheFirstOfEachIdInServerOrderAndKeepsAllOnFailure() = runBlocking {
    loadCineCatalog(repository, "me")
    // The server answers cine, cine again, x. "cine again" shares the id cine, so only the first
    // of that id remains.
    assertEquals(listOf("cine", "x"), repository.itemsFlow.value.map { it.title })
    assertEquals("me", repository.currentSession)
    server.stop()
    // With the server down, loading for "other" must keep both the earlier items and the session
    // "me".
    loadCineCatalog(repository, "other")
    assertEquals(listOf("cine", "x"), repository.itemsFlow.value.map { it.title })
    assertEquals("me", repository.currentSession)
  }

  @Test fun eachFetchGetsItsOwnListAndAFailureGivesAnEmptyOne() = runBlocking {
    for ((fetch, category) in categories) {
      // The category is also the assertion message. Only cine gets the extra "x", and no "again"
      // copy appears, so each category fetch drops repeated ids.
      assertEquals(category, listOf(category) + if (category == "cine") listOf("x") else emptyList(), fetch(repository, "me").map { it.title })
    }
    // Unlike the category fetches, the primary and secondary lists keep both titles that share an
    // id.
    assertEquals(listOf("primary", "primary again"), fetchPrimaryList(repository, "me").map { it.title })
    assertEquals(listOf("secondary", "secondary again"), fetchSecondaryList(repository, "me").map { it.title })
    // Both series share id s, so only the first one is returned.
    assertEquals(listOf("series"), fetchTrendingSeries(repository, "me").map { it.title })
    // Every movie carries trending "week", so the expected result is one title per id in server
    // order (the 15 names, then x), with no series.
    assertEquals(categories.values + listOf("primary", "secondary", "x"), fetchTrending(repository, "me").map { it.title })
    // The server's resume list is x, cine, x, but the hybrid fetch gives x, cine, dropping the
    // repeated id.
    assertEquals(listOf("x", "cine"), fetchResumeHybrid(repository, "me").map { it.title })
    server.stop()
    // On failure these fetches return empty lists instead of throwing.
    assertEquals(emptyList<Any>(), fetchAmazonAll(repository, "me"))
    assertEquals(emptyList<Any>(), fetchPrimaryList(repository, "me"))
    assertEquals(emptyList<Any>(), fetchResumeHybrid(repository, "me"))
  }

  @Test fun refreshResumeListRecordsItemsTimeAndEventAndOnFailureOnlyResetsLoading() = runBlocking {
    val before = System.currentTimeMillis()
    refreshResumeList(repository, "me")
    // Unlike fetchResumeHybrid, this refresh keeps the repeated x.
    assertEquals(listOf("x", "cine", "x"), repository._resumeItems.value.map { it.title })
    assertTrue(repository.lastResumeUpdate >= before)
    assertEquals(listOf("resume"), repository.events)
    assertFalse(repository._loading.value)
    val stamp = repository.lastResumeUpdate
    server.stop()
    // loading is forced to true before the failing refresh. The refresh must reset it while
    // leaving the three items, the timestamp and the single resume event as they were.
    repository._loading.value = true
    refreshResumeList(repository, "me")
    assertEquals(3, repository._resumeItems.value.size)
    assertEquals(stamp, repository.lastResumeUpdate)
    assertEquals(listOf("resume"), repository.events)
    assertFalse(repository._loading.value)
  }
}
