// Stand-in for the media engine's Loader.Loadable (shortened), as a type only.
package S0;

public interface j_2 {
}
