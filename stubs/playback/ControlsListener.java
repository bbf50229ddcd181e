// Stand-in for a player controls' visibility listener: hears that the controls timed out.
package playback;

public interface ControlsListener {
    void onControlsTimeout();
}
