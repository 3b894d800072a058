/*
 * Focus callback of one poster card: on true it writes the card's movie, poster URL and title into
 * three shared ClickCallback states; on false it writes nothing, so the states keep the last
 * focused card's values.
 */
package unnamed;

import com.example.jellyclient2025.api.MovieItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus handler of a poster card: when the card gains focus, the screen's states take its movie.
 */
public final class MoviePosterClickLambda implements Function1 {
    public final int variant;
    public final MovieItem movie;
    public final ClickCallback posterCallback;
    public final ClickCallback itemCallback;
    public final ClickCallback focusCallback;

    public MoviePosterClickLambda(MovieItem movie, ClickCallback posterCallback, ClickCallback itemCallback, ClickCallback focusCallback, int variant) {
        this.variant = variant;
        this.movie = movie;
        this.posterCallback = posterCallback;
        this.itemCallback = itemCallback;
        this.focusCallback = focusCallback;
    }

    @Override
    public final Object invoke(Object focused) {
        // The argument is unboxed as a Boolean, so it must be a non-null Boolean.
        if ((Boolean) focused) {
            focusCallback.setValue(movie);
            // Poster URL and title can be null, since MovieItem's fields are nullable; the states
            // then hold null.
            posterCallback.setValue(movie.getPoster_url());
            itemCallback.setValue(movie.getTitle());
        }
        return Unit.INSTANCE;
    }
}
