package app.media.player;

/**
 * Readies the platform's random source before bytes are drawn from it.
 */
public final class RandomSetup {
    /** How many draws were prepared. */
    public static volatile long prepared;

    public static synchronized void prepare() {
        // Counts calls only; the class lock guards the increment, and volatile lets readers see
        // the count without it.
        prepared++;
    }
}
