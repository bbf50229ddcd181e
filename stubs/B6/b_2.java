// Stand-in for a shortened library options class, handed to the holder as a type only.
package B6;

/** Stand-in for a shortened library options class, handed to the holder as a type only. */
public final class b_2 {
}
