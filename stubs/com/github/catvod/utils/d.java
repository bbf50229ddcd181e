// Stand-in for CatVod's file checksum helper (shortened): c compares a cached jar's MD5.
package com.github.catvod.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Checks cached spider jars.
 */
public final class d {

    private d() {
    }

    /** True when the jar cached for url exists and its MD5 is md5 (either case). */
    public static boolean c(String url, String md5) {
        File file = b_2.q(url);
        if (!file.exists()) return false;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) digest.update(buffer, 0, read);
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
