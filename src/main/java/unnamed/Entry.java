package unnamed;

import com.example.jellyclient2025.api.MovieItem;

/**
 * One entry card: its texts, its tint and the movie it opens.
 */
public final class Entry {
    public final String title;
    public final String subtitle;
    public final long tint;
    public final MovieItem movie;

    public Entry(String title, String subtitle, long tint, MovieItem movie) {
        this.title = title;
        this.subtitle = subtitle;
        this.tint = tint;
        this.movie = movie;
    }
}
