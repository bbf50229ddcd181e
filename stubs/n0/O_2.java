package n0;

/** Stand-in for the media engine's Player interface (shortened), as a type only. */
public interface O_2 {
}
