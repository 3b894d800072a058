/*
 * Click callback bound to one Entry: each invoke hands entry.movie to the MovieHandler and returns
 * Unit, so the handler alone decides what opening a movie does.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler of an entry card: opens the entry's movie.
 */
public final class EntryPosterProvider implements Function0 {
    public final int variant;
    public final MovieHandler movieHandler;
    public final Entry entry;

    public EntryPosterProvider(int variant, MovieHandler movieHandler, Entry entry) {
        this.variant = variant;
        this.movieHandler = movieHandler;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // The movie may be null, as Entry stores whatever it was built with.
        movieHandler.open(entry.movie);
        return Unit.INSTANCE;
    }
}
