// Stand-in for the player's renderer wakeup listener (shortened).
package y0;

public final class C_2 {
    public final PlayerInternal a;

    public C_2(PlayerInternal player) {
        this.a = player;
    }
}
