package unnamed;

/**
 * Something that can be started.
 */
public interface Starter {
    void start();
}
