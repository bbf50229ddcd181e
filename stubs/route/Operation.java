// Stand-in for media3's Player, as far as a track choice needs it: whether a command is available.
package route;

public interface Operation {
    boolean isCommandAvailable(int command);
}
