package unnamed;

import com.example.jellyclient2025.api.MovieItem;

/**
 * What the screen hands in to open a movie.
 */
public interface MovieHandler {
    void open(MovieItem movie);
}
