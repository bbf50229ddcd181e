// Stand-in for the page-script extractor's configuration (shortened), shared by its parts as it is.
package C3;

public final class b_2 {
}
