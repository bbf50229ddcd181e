// Stand-in for the media engine's decoder counters (shortened), handed to the audio listener as they are.
package A0;

/** Stand-in for the media engine's decoder counters (shortened), handed to the audio listener as they are. */
public final class B_2 {
}
