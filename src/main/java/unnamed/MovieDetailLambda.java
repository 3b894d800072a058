/*
 * Click callback bound to one MovieItem: each invoke passes that movie to the MovieHandler and
 * returns Unit, as Kotlin function types expect.
 */
package unnamed;

import com.example.jellyclient2025.api.MovieItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of a poster card: opens its movie.
 */
public final class MovieDetailLambda implements Function0 {
    public final int variant;
    public final MovieHandler movieHandler;
    public final MovieItem movie;

    public MovieDetailLambda(MovieHandler movieHandler, MovieItem movie, int variant) {
        this.variant = variant;
        this.movieHandler = movieHandler;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        // The handler decides what opening means; MainActivity's handler, for one, shows a short
        // toast with the title.
        movieHandler.open(movie);
        return Unit.INSTANCE;
    }
}
