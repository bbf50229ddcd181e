/*
 * Pins the four modes of CharScrambler, chosen by its constructor argument, and the exceptions it
 * lets through when a key or input is bad.
 */
package app.scramble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class CharScramblerTest {
    @Test
    public void fourModes() {
        char[] input = "abcdef".toCharArray();
        // Mode 0 reverses the whole array and ignores the key, which may be null; the next
        // assertion shows the caller's array is left as it was.
        assertEquals("fedcba", new String(new CharScrambler(0).transform(null, input)));
        assertEquals("abcdef", new String(input));
        // Mode 1 with key "2" turns "abcdef" into "abef", dropping the two middle characters.
        assertEquals("abef", new String(new CharScrambler(1).transform("2", "abcdef".toCharArray())));
        // Modes 2 and 3 give the same result for key "7": "abcde" becomes "cbade", the first three
        // characters reversed.
        assertEquals("cbade", new String(new CharScrambler(2).transform("7", "abcde".toCharArray())));
        assertEquals("cbade", new String(new CharScrambler(3).transform("7", "abcde".toCharArray())));
    }

    @Test
    public void badInputsThrow() {
        // A key of 4 on six characters in mode 1 runs past the end, an empty array fails in mode
        // 3, and a non-numeric key fails to parse.
        assertThrows(IndexOutOfBoundsException.class, () -> new CharScrambler(1).transform("4", "abcdef".toCharArray()));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new CharScrambler(3).transform("1", new char[0]));
        assertThrows(NumberFormatException.class, () -> new CharScrambler(2).transform("x", "ab".toCharArray()));
    }
}
