// Stand-in for the media engine's renderer capabilities listener (shortened), as a type only.
package y0;

public interface a0_2 {
}
