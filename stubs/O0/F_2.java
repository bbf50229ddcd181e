package O0;

/** Stand-in for the media engine's MediaSource.Factory (shortened), as a type only. */
public interface F_2 {
}
