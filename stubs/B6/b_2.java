// Stand-in for a shortened library options class, handed to the holder as a type only.
package B6;

public final class b_2 {
}
