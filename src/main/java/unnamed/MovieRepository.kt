package unnamed

import com.example.jellyclient2025.api.MovieApi
import com.example.jellyclient2025.api.MovieItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's data: the catalog the grid shows, the session it was loaded for, and the resume list. */
class MovieRepository(val api: MovieApi) {
  val itemsFlow = MutableStateFlow<List<MovieItem>>(emptyList())
  var currentSession: String? = null
  val _loading = MutableStateFlow(false)
  val _resumeItems = MutableStateFlow<List<MovieItem>>(emptyList())
  var lastResumeUpdate = 0L
  val events = mutableListOf<String>()

  /** The items as the grid shows them, in the server's order. */
  fun mapItems(items: List<MovieItem>): List<MovieItem> = items.toList()

  suspend fun fetchPrimary(session: String?): List<MovieItem> = api.getPrimary(session).items

  suspend fun fetchSecondary(session: String?): List<MovieItem> = api.getSecondary(session).items
}
