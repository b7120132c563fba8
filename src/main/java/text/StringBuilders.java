/*
 * Starts a StringBuilder that already holds the given text.
 */
package text;

public final class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
