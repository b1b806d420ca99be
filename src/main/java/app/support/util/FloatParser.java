/*
 * Parses a float, or returns the given default when the text is null or is not a valid number.
 */
package app.support.util;

public class FloatParser {
    public static float parseFloatOrDefault(String text, float defaultValue) {
        try {
            return Float.parseFloat(text);
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }
}
