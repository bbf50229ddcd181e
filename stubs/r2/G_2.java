package r2;

/** Stand-in for the subtitle parser factory handed to media source factories (shortened), as a type only. */
public interface G_2 {
}
