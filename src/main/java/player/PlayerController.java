package player;

import jobs.ParseJob;

/** Controls a player's current address: the parse job that is working it out, if any. */
public class PlayerController implements route.Operation {
    /**
     * The running parse, or null; reset drops the reference without cancelling it.
     */
    public ParseJob job;
    /** The track choices the player plays with. */
    public config.Config trackConfig = new config.Config();

    public config.Config getConfig() {
        return trackConfig;
    }

    public void setConfig(config.Config choices) {
        trackConfig = choices;
    }

    /** Track choices (command 29) can always be set. */
    @Override
    public boolean isCommandAvailable(int command) {
        // Every other command is reported unavailable.
        return command == 29;
    }

    public void reset() {
        job = null;
    }
}
