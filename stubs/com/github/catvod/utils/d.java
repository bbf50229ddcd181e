// Stand-in for CatVod's file checksum helper (shortened): c compares a cached jar's MD5.
package com.github.catvod.utils;

import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;

public final class d {

    public static boolean c(String url, String md5) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(Files.readAllBytes(b_2.q(url).toPath()));
            return String.format("%032x", new BigInteger(1, digest)).equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
