// Stand-in for a library interface (shortened), as a type only.
package V3;

public interface a_2 {
}
