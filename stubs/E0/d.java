// Stand-in for a shortened media engine class made with a size.
package E0;

public final class d {
    public d(int size) {
    }
}
