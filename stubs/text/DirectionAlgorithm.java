package text;

/** Stand-in for the text-direction algorithm of the bidi helpers. */
public interface DirectionAlgorithm {
    int check(CharSequence text, int start);
}
