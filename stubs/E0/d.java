// Stand-in for a shortened media engine class made with a size; keeps it.
package E0;

/** Stand-in for a shortened media engine class made with a size; keeps it. */
public final class d {
    public final int a;

    public d(int size) {
        this.a = size;
    }
}
