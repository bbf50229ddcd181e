/*
 * A SecureRandom whose nextBytes calls RandomSetup.prepare() under the instance lock before it
 * fills the array.
 */
package app.media.player;

import java.security.SecureRandom;

public final class InitAwareSecureRandom extends SecureRandom {
    @Override
    public final synchronized void nextBytes(byte[] bytes) {
        RandomSetup.prepare();
        super.nextBytes(bytes);
    }
}
