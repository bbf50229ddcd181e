// Stand-in for a media engine listener interface (shortened), as a type only.
package U0;

public interface w_2 {
}
