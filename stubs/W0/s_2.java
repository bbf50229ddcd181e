package W0;

/** Stand-in for the media engine's ExtractorsFactory (shortened), as a type only. */
public interface s_2 {
}
