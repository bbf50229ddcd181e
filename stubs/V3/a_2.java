// Stand-in for a library interface (shortened), as a type only.
package V3;

/** Stand-in for a library interface (shortened), as a type only. */
public interface a_2 {
}
