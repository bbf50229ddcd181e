// Stand-in for a shortened library class the holder creates empty and keeps as its delegate.
package B6;

public final class D_2 {
}
