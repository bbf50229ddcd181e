// Stand-in for an AndroidX font provider result (shortened), as a type only.
package O;

public final class i_2 {
}
