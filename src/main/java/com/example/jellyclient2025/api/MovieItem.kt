package com.example.jellyclient2025.api

/** A movie as the catalog server lists it; any field may be missing from the server's reply. */
data class MovieItem(
  val jellyfin_id: String?,
  val title: String?,
  val poster_url: String?,
)

/** A series as the catalog server lists it. */
data class SeriesItem(
  val jellyfin_id: String?,
  val title: String?,
  val poster_url: String?,
)

data class MovieListResponse(val items: List<MovieItem>)

data class SeriesListResponse(val items: List<SeriesItem>)
