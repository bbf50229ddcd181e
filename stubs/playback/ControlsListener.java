// Stand-in for a player controls' visibility listener.
package playback;

/**
 * Stand-in for a player controls' visibility listener: hears that the controls timed out.
 */
public interface ControlsListener {
    void onControlsTimeout();
}
