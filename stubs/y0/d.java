// Stand-in for the media engine's base renderer (shortened).
package y0;

public abstract class d {
    public final Object a = new Object();
    public a0_2 q_2;
}
