// Stand-in for the media engine's Loader (shortened): e is the "do not retry" answer.
package S0;

public final class m_2 {
    public static final C1.f_2 e = new C1.f_2(2, -9223372036854775807L);
}
