package t4;

/** Stand-in for Guava's Supplier (shortened). */
public interface s_2 {
    Object get();
}
