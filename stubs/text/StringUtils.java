// Stand-in for a shortened string helper of the media engine: a message prefix followed by a number.
package text;

public final class StringUtils {
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
