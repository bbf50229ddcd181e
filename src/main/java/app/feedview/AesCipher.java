/*
 * Wraps one javax.crypto Cipher for AES/CBC/NoPadding: build it once, call init with key, IV and
 * mode, then call doFinal per message.
 */
package app.feedview;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES in CBC mode without padding, over whole blocks. */
public final class AesCipher {
    private final Cipher cipher;

    public AesCipher() {
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** mode is Cipher's: 1 encrypts, 2 decrypts. */
    public void init(byte[] key, byte[] iv, int mode) throws InvalidKeyException, InvalidAlgorithmParameterException {
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
    }

    /**
     * With no padding, data length must be a multiple of 16 bytes, or Cipher throws
     * IllegalBlockSizeException: a 20-byte input fails, while a 32-byte input gives 32 bytes back.
     */
    public byte[] doFinal(byte[] data) throws IllegalBlockSizeException, BadPaddingException {
        return cipher.doFinal(data);
    }
}
