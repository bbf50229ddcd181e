// Stand-in for the media engine's decoder counters (shortened), handed to the audio listener as they are.
package A0;

public final class B_2 {
}
