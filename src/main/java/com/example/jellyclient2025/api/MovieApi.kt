/*
 * Declares the catalog server's GET endpoints for Retrofit to implement as suspend functions, so
 * each must run in a coroutine and throws on a network error or a non-2xx reply. Every call takes
 * the session as an optional query value, which Retrofit leaves out of the URL when it is null.
 * Most endpoints answer with an items wrapper; trending series answer with series items, and
 * resume answers with a bare list.
 */
package com.example.jellyclient2025.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The catalog server's API, as Retrofit calls it. */
interface MovieApi {
  @GET("movies/cine") suspend fun getCineMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/amazon") suspend fun getAmazonAll(@Query("session") session: String?): MovieListResponse

  @GET("movies/anime") suspend fun getAnimeMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/appletv") suspend fun getAppleTvAll(@Query("session") session: String?): MovieListResponse

  @GET("movies/christmas") suspend fun getChristmasMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/disneyplus") suspend fun getDisneyplusAll(@Query("session") session: String?): MovieListResponse

  @GET("movies/horror") suspend fun getHorrorMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/kids") suspend fun getKidsMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/magic") suspend fun getMagicMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/netflix") suspend fun getNetflixAll(@Query("session") session: String?): MovieListResponse

  @GET("movies/popular") suspend fun getPopularMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/sky") suspend fun getSkyAll(@Query("session") session: String?): MovieListResponse

  @GET("movies/superhero") suspend fun getSuperheroMovies(@Query("session") session: String?): MovieListResponse

  @GET("movies/primary") suspend fun getPrimary(@Query("session") session: String?): MovieListResponse

  @GET("movies/secondary") suspend fun getSecondary(@Query("session") session: String?): MovieListResponse

  /**
   * window goes into the path as given; fetchTrending passes "week", which requests trending/week.
   */
  @GET("trending/{window}") suspend fun getTrending(@Path("window") window: String, @Query("session") session: String?): MovieListResponse

  @GET("trending/{window}/series")
  suspend fun getTrendingSeries(@Path("window") window: String, @Query("session") session: String?): SeriesListResponse

  /**
   * Both overloads request the same resume path; this one sends no now value.
   */
  @GET("resume") suspend fun getResumeHybrid(@Query("session") session: String?): List<MovieItem>

  /**
   * now is sent as a query value; refreshResumeList passes System.currentTimeMillis(), a
   * millisecond clock reading.
   */
  @GET("resume") suspend fun getResumeHybrid(@Query("session") session: String?, @Query("now") now: Long): List<MovieItem>
}
