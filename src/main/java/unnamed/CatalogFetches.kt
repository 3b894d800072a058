/*
 * Loads catalog rows from the repository's API, with one suspend function per endpoint, and
 * removes duplicate entries by jellyfin_id. Most fetchers only return a value: they give back the
 * deduplicated list and turn any exception into an empty list, so a failing row comes back empty
 * instead of stopping the caller. Two functions write repository state instead. loadCineCatalog
 * publishes mapped items and the session, and refreshResumeList updates the resume list, its
 * timestamp, the events log and the loading flag.
 */
package unnamed

import com.example.jellyclient2025.api.MovieItem
import com.example.jellyclient2025.api.SeriesItem

suspend fun loadCineCatalog(
  repository: MovieRepository,
  session: String?,
) {
  // If the request throws, the function returns before it touches any repository state, so
  // itemsFlow and currentSession keep their previous values.
  val response = try {
    repository.api.getCineMovies(session)
  } catch (e: Exception) {
    return
  }

  // Errors while distincting/mapping are ignored.
  try {
    // distinctBy keeps the first item for each jellyfin_id in the original order; for example, ids
    // a, b, a become a, b.
    val distinct = response.items.distinctBy { it.jellyfin_id }
    repository.itemsFlow.value = repository.mapItems(distinct)
    // currentSession is updated only after the mapped items are published; if mapItems throws,
    // neither field changes.
    repository.currentSession = session
  } catch (_: Exception) {
    // swallow
  }
}

suspend fun fetchAmazonAll(repo: MovieRepository, session: String?): List<MovieItem> {
  // Every endpoint fetcher below follows the same steps: send the request, take the items, drop
  // later duplicates by jellyfin_id, and return an empty list on any exception.
  return try {
    repo.api.getAmazonAll(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchAnimeMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getAnimeMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchAppleTvAll(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getAppleTvAll(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchChristmasMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getChristmasMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchCineMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getCineMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchDisneyplusAll(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getDisneyplusAll(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchHorrorMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getHorrorMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchKidsMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getKidsMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchMagicMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getMagicMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchNetflixAll(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getNetflixAll(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchPrimaryList(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    // Unlike the endpoint fetchers, this one returns the list from fetchPrimary without
    // deduplication; it only turns an exception into an empty list.
    repo.fetchPrimary(session)
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchSecondaryList(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.fetchSecondary(session)
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchPopularMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getPopularMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchResumeHybrid(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    // getResumeHybrid returns the list itself rather than a response with items, so distinctBy is
    // applied to it directly.
    repo.api.getResumeHybrid(session)
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchSkyAll(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getSkyAll(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchSuperheroMovies(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getSuperheroMovies(session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchTrendingSeries(repo: MovieRepository, session: String?): List<SeriesItem> {
  return try {
    // The literal "week" is passed as the first argument, before the session.
    repo.api.getTrendingSeries("week", session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun fetchTrending(repo: MovieRepository, session: String?): List<MovieItem> {
  return try {
    repo.api.getTrending("week", session)
      .items
      .distinctBy { it.jellyfin_id }
  } catch (_: Exception) {
    emptyList()
  }
}

suspend fun refreshResumeList(
  repository: MovieRepository,
  session: String,
) {
  // The flag is set before the request, so observers see loading for the whole call; the finally
  // block clears it on both success and failure.
  repository._loading.value = true
  try {
    val now = System.currentTimeMillis()
    // The current time in milliseconds is sent along with the session.
    val response = repository.api.getResumeHybrid(session, now)
    repository._resumeItems.value = response
    // The time is read again after the response arrives, so lastResumeUpdate records when the
    // update finished, not when it started.
    repository.lastResumeUpdate = System.currentTimeMillis()
    // The event is appended only on success; a failed request leaves _resumeItems,
    // lastResumeUpdate and events unchanged.
    repository.events += "resume"
  } catch (_: Exception) {
    // swallow
  } finally {
    repository._loading.value = false
  }
}
