package t0;

/** Stand-in for the media engine's DataSource.Factory (shortened), as a type only. */
public interface g_2 {
}
