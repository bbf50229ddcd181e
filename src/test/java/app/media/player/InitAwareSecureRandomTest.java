/*
 * Checks that each nextBytes call on InitAwareSecureRandom runs setup once, counted in
 * RandomSetup.prepared.
 */
package app.media.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InitAwareSecureRandomTest {
    @Test
    public void preparesBeforeEveryDraw() {
        InitAwareSecureRandom random = new InitAwareSecureRandom();
        // The counter is static and shared, so the test compares against the value it starts from
        // rather than zero.
        long before = RandomSetup.prepared;
        random.nextBytes(new byte[8]);
        random.nextBytes(new byte[8]);
        assertEquals(before + 2, RandomSetup.prepared);
    }
}
