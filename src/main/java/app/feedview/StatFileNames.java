/*
 * Collects static helpers that share no state apart from cachedKey. They cover reading, copying
 * and closing files and streams, Base64 encoding and decoding, AES encryption and decryption with
 * keys from CryptoKeys, a lazily derived key, adding a file permission, and finding or toggling a
 * tagged view in an activity's content. aesEncryptBase64 chains AES encryption into base64Encode,
 * which looks its symbols up in base64Alphabet.
 */
package app.feedview;

import android.app.Activity;
import android.os.Build;
import android.system.Os;
import android.system.StructStat;
import android.view.View;
import android.view.ViewGroup;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public abstract class StatFileNames {
    /**
     * Written once under the class lock in getAesKey; it is volatile so other threads see the
     * finished array.
     */
    public static volatile byte[] cachedKey = null;
    public static final String trackDataPrefix = "__track_send_data_";
    public static final String sendDataPrefix = "__send_data_";
    public static final String lastSessionFile = "__local_last_session.json";
    public static final String apInfoCacheFile = "__local_ap_info_cache.json";
    public static final String statCacheFile = "__local_stat_cache.json";
    public static final String fullStatCacheFile = "__local_stat_full_cache.json";
    public static final byte[] base64Alphabet = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};

    /**
     * Searches only the direct children of viewGroup, not deeper levels, for the first child whose
     * tag under key -5000 is the fixed marker string; returns null if no child has it.
     */
    public static View findMtjEditView(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child != null) {
                Object tag = child.getTag(-5000);
                if (tag != null && (tag instanceof String) && ((String) tag).equals("baidu_mtj_edit_txtview")) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Reads the whole file in 8192-char chunks using FileReader's default charset. Any Exception,
     * such as a missing file, returns null, and the reader is closed on every path.
     */
    public static String readFileToString(File file) {
        Reader reader = null;
        try {
            reader = new FileReader(file);
            CharArrayWriter charArrayWriter = new CharArrayWriter();
            char[] buffer = new char[8192];
            while (true) {
                int read = reader.read(buffer);
                // read returns -1 at end of file, which ends the loop and returns what was
                // gathered; an empty file gives an empty string.
                if (read > 0) {
                    charArrayWriter.write(buffer, 0, read);
                } else {
                    String content = charArrayWriter.toString();
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                    return content;
                }
            }
        } catch (Exception e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception closeException) {
                }
            }
            return null;
        } catch (Throwable th) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception closeException) {
                }
            }
            throw th;
        }
    }

    /**
     * Does nothing if the content view cannot be found; INVISIBLE, unlike GONE, keeps the hidden
     * view's layout space.
     */
    public static void setEditViewVisible(Activity activity, boolean visible) {
        View view = ViewInspector.getRootView(activity);
        ViewGroup content;
        try {
            content = (ViewGroup) view.findViewById(android.R.id.content);
        } catch (Exception e) {
            content = null;
        }
        if (content == null) {
            return;
        }
        View editView = StatFileNames.findMtjEditView(content);
        if (editView != null) {
            editView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Swallows only IOException; closeIgnoringErrors below swallows any Throwable.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException iOException) {
            }
        }
    }

    /**
     * Works only on API 23 and above: it stats the file and, if the others-execute bit (mode bit
     * 1) is clear, adds it while keeping all other mode bits. Returns true when the bit was
     * already set or has been added, and false on older releases or if stat or chmod throws.
     */
    public static boolean addExecutePermission(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                StructStat structStat = Os.stat(file.getAbsolutePath());
                if ((structStat.st_mode & 1) == 0) {
                    Os.chmod(file.getAbsolutePath(), structStat.st_mode | 1);
                }
                return true;
            } catch (Throwable throwable) {
                return false;
            }
        }
        return false;
    }

    /**
     * Copies until read returns -1, using a 4048-byte buffer; neither stream is flushed or closed
     * here. Returns false if either stream is null or an IOException occurs, in which case part of
     * the data may already be written.
     */
    public static boolean copyStream(InputStream inputStream, OutputStream outputStream) {
        if (!(inputStream == null || outputStream == null)) {
            byte[] buffer = new byte[4048];
            try {
                int read;
                do {
                    // At end of stream, continue jumps to the while test, which then exits.
                    if ((read = inputStream.read(buffer)) == -1) continue;
                    outputStream.write(buffer, 0, read);
                } while (read != -1);
                return true;
            } catch (IOException iOException) {
            }
        }
        return false;
    }

    /**
     * Uses double-checked locking: the first caller derives the key under the class lock and later
     * calls return the cached array. If derivation throws, cachedKey stays null and the next call
     * tries again. The first 16 seed bytes are passed as both arguments to AesCipher.init, so a
     * seed shorter than 16 bytes makes arraycopy throw.
     */
    public static byte[] getAesKey() throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (cachedKey == null) {
            synchronized (StatFileNames.class) {
                if (cachedKey == null) {
                    byte[] seed = CryptoKeys.getKeySeed();
                    byte[] keyBytes = new byte[16];
                    System.arraycopy(seed, 0, keyBytes, 0, 16);
                    AesCipher aesCipher = new AesCipher();
                    aesCipher.init(keyBytes, keyBytes, 2);
                    // placeholder for the encrypted key material
                    byte[] encryptedKey = new byte[32];
                    cachedKey = aesCipher.doFinal(encryptedKey);
                }
            }
        }
        return StatFileNames.cachedKey;
    }

    /**
     * Returns an empty array for input shorter than four bytes and null for any character outside
     * the alphabet. Whitespace is skipped wherever it appears.
     */
    public static byte[] base64Decode(byte[] input) {
        int length = input.length;
        int maxSize = length / 4 * 3;
        if (maxSize == 0) {
            return new byte[0];
        }
        byte[] buffer = new byte[maxSize];
        int padding = 0;
        // skip trailing whitespace and count '=' padding
        while (true) {
            byte last = input[length - 1];
            if (last != 10 && last != 13 && last != 32 && last != 9) {
                if (last != 61) break;
                ++padding;
            }
            --length;
        }
        // count tracks accepted characters; every fourth one completes 24 bits, which are split
        // into three bytes. The accumulator keeps growing to the left, but the masks read only its
        // low 24 bits.
        int outIndex = 0;
        int count = 0;
        int accumulator = 0;
        for (int i = 0; i < length; i++) {
            int value = input[i];
            if (value == 10 || value == 13 || value == 32 || value == 9) {
                continue;
            }
            if (value >= 65 && value <= 90) {
                value -= 65;
            } else if (value >= 97 && value <= 122) {
                value -= 71;
            } else if (value >= 48 && value <= 57) {
                value += 4;
            } else if (value == 43) {
                value = 62;
            } else {
                if (value != 47) {
                    return null;
                }
                value = 63;
            }
            accumulator = accumulator << 6 | (byte) value;
            if (count % 4 == 3) {
                buffer[outIndex] = (byte) ((accumulator & 16711680) >> 16);
                buffer[outIndex + 1] = (byte) ((65280 & accumulator) >> 8);
                buffer[outIndex + 2] = (byte) (accumulator & 255);
                outIndex += 3;
            }
            ++count;
        }
        // Leftover characters are shifted as if the padded ones were zeros. With one '=', three
        // characters (18 bits) shift by 6 and yield two bytes; with two, two characters (12 bits)
        // shift by 12 and yield one byte.
        if (padding > 0) {
            int shifted = accumulator << padding * 6;
            buffer[outIndex++] = (byte) ((shifted & 16711680) >> 16);
            if (padding == 1) {
                buffer[outIndex++] = (byte) ((shifted & 65280) >> 8);
            }
        }
        // The result is trimmed to the bytes actually written, which can be fewer than maxSize.
        byte[] result = new byte[outIndex];
        System.arraycopy(buffer, 0, result, 0, outIndex);
        return result;
    }

    public static void closeIgnoringErrors(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Each 3 input bytes become 4 symbols, and a final 1 or 2 bytes become a padded group of 4. So
     * 5 bytes give 8 characters, written into a buffer sized 6 + 3 + 0 = 9 that is then cut to
     * outIndex. Empty input gives "".
     */
    public static String base64Encode(byte[] input) throws UnsupportedEncodingException {
        int size = input.length * 4 / 3;
        byte[] output = new byte[size + 3 + size / 76];
        int fullLength = input.length - input.length % 3;
        int inIndex = 0;
        int outIndex = 0;
        int lineCount = 0;
        while (inIndex < fullLength) {
            byte[] alphabet = base64Alphabet;
            output[outIndex] = alphabet[(input[inIndex] & 255) >> 2];
            output[outIndex + 1] = alphabet[((input[inIndex] & 3) << 4 | (input[inIndex + 1] & 255) >> 4)];
            output[outIndex + 2] = alphabet[((input[inIndex + 1] & 15) << 2 | (input[inIndex + 2] & 255) >> 6)];
            output[outIndex + 3] = alphabet[input[inIndex + 2] & 63];
            outIndex += 4;
            if ((outIndex - lineCount) % 76 == 0 && outIndex != 0) {
                ++lineCount;
            }
            inIndex += 3;
        }
        switch (input.length % 3) {
            case 2: {
                output[outIndex] = base64Alphabet[(input[fullLength] & 255) >> 2];
                output[outIndex + 1] = base64Alphabet[((input[fullLength] & 3) << 4 | (input[fullLength + 1] & 255) >> 4)];
                output[outIndex + 2] = base64Alphabet[(input[fullLength + 1] & 15) << 2];
                output[outIndex + 3] = 61;
                outIndex += 4;
                break;
            }
            case 1: {
                output[outIndex] = base64Alphabet[(input[fullLength] & 255) >> 2];
                output[outIndex + 1] = base64Alphabet[(input[fullLength] & 3) << 4];
                output[outIndex + 2] = 61;
                output[outIndex + 3] = 61;
                outIndex += 4;
            }
        }
        return new String(output, 0, outIndex, "utf-8");
    }

    /**
     * keyNumber 1 to 3 selects CryptoKeys.aesKeys[0] to [2]; any other value returns an empty
     * array without decrypting. Cipher errors, such as BadPaddingException, propagate to the
     * caller.
     */
    public static byte[] aesDecrypt(int keyNumber, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int keyIndex = keyNumber - 1;
        if (keyIndex < 0 || keyIndex >= 3) {
            return new byte[0];
        }
        // The key is the string's bytes in the default charset, so their count must be a valid AES
        // key size or init throws.
        byte[] keyBytes = CryptoKeys.aesKeys[keyIndex].getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(data);
    }

    /**
     * Selects keys the same way as aesDecrypt, but an out-of-range keyNumber encodes an empty
     * array and returns "". Any exception also returns "", so callers get the same result for both
     * cases.
     */
    public static String aesEncryptBase64(int keyNumber, byte[] data) {
        int keyIndex = keyNumber - 1;
        try {
            byte[] encrypted;
            if (keyIndex < 0 || keyIndex >= 3) {
                encrypted = new byte[0];
            } else {
                byte[] keyBytes = CryptoKeys.aesKeys[keyIndex].getBytes();
                SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                encrypted = cipher.doFinal(data);
            }
            return StatFileNames.base64Encode(encrypted);
        } catch (Exception exception) {
            return "";
        }
    }
}
