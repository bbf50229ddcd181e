// Stand-in for a shortened library settings holder: two switches (a, b) and a value (c).
package w3;

public final class c_2 {
    public boolean a;
    public boolean b;
    public Object c;
}
