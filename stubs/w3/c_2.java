// Stand-in for a shortened library settings holder.
package w3;

/** Stand-in for a shortened library settings holder: two switches (a, b) and a value (c). */
public final class c_2 {
    public boolean a;
    public boolean b;
    public Object c;
}
