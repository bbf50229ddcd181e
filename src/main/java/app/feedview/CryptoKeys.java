package app.feedview;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The SDK's AES keys (1 to 3 in StatFileNames) and key seed, each 16 hex chars of a SHA-256 digest. */
public final class CryptoKeys {
    /**
     * Each key is 16 lowercase hex characters, so its UTF-8 bytes form a 16-byte AES-128 key.
     */
    public static final String[] aesKeys = {derive("stat-key-1"), derive("stat-key-2"), derive("stat-key-3")};

    /** 32 bytes of seed; StatFileNames uses the first 16 as key and IV. */
    public static byte[] getKeySeed() {
        // Every call returns a freshly computed array.
        return digest("stat-key-seed");
    }

    private static String derive(String label) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest(label)) {
            hex.append(String.format("%02x", b));
        }
        // The first 8 digest bytes, written as 16 hex characters.
        return hex.substring(0, 16);
    }

    private static byte[] digest(String label) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(label.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
