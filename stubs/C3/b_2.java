// Stand-in for the page-script extractor's configuration (shortened), shared by its parts as it is.
package C3;

/** Stand-in for the page-script extractor's configuration (shortened), shared by its parts as it is. */
public final class b_2 {
}
