/*
 * Runs the static helpers of StatFileNames on real data: a temp file read as text, a stream copied
 * into memory, Base64 round trips compared with the JDK encoder, and AES sealing by key index with
 * a cached key.
 */
package app.feedview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Random;

import org.junit.Test;

public class StatFileNamesTest {

    @Test
    public void fileStreamBase64AndAesHelpers() throws Exception {
        File file = File.createTempFile("stat", ".json");
        Files.write(file.toPath(), "{\"a\":1}".getBytes(StandardCharsets.UTF_8));
        assertEquals("{\"a\":1}", StatFileNames.readFileToString(file));
        // A file that does not exist gives null instead of throwing.
        assertEquals(null, StatFileNames.readFileToString(new File(file.getPath() + ".missing")));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(StatFileNames.copyStream(new ByteArrayInputStream(new byte[5000]), out));
        assertEquals(5000, out.size());
        // A null source returns false rather than throwing.
        assertFalse(StatFileNames.copyStream(null, out));

        Random random = new Random(7);
        // Lengths 1, 2 and 3 give each remainder mod 3, so every padding case is compared; seed 7
        // keeps the bytes the same on each run.
        for (int length : new int[] {1, 2, 3, 58, 100}) {
            byte[] data = new byte[length];
            random.nextBytes(data);
            String encoded = StatFileNames.base64Encode(data);
            assertEquals(Base64.getEncoder().encodeToString(data), encoded);
            // A trailing newline must be skipped when decoding.
            assertArrayEquals(data, StatFileNames.base64Decode((encoded + "\n").getBytes()));
        }
        // An asterisk is not in the Base64 alphabet, so the whole decode gives null.
        assertEquals(null, StatFileNames.base64Decode("ab*d".getBytes()));

        String sealed = StatFileNames.aesEncryptBase64(1, "device-42".getBytes());
        assertFalse(sealed.contains("device"));
        assertEquals("device-42", new String(StatFileNames.aesDecrypt(1, StatFileNames.base64Decode(sealed.getBytes()))));
        // Key index 4 applied to bytes that are still Base64 text yields an empty array.
        assertEquals(0, StatFileNames.aesDecrypt(4, sealed.getBytes()).length);

        byte[] key = StatFileNames.getAesKey();
        assertEquals(32, key.length);
        // Later calls return the very same array instance.
        assertSame(key, StatFileNames.getAesKey());
    }
}
