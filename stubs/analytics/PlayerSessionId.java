package analytics;

/**
 * Stand-in for the media engine's player id, which carries the player's log session.
 */
public final class PlayerSessionId {
    public final LogSessionHolder session;

    public PlayerSessionId(LogSessionHolder session) {
        this.session = session;
    }
}
