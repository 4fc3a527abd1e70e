/*
 * Static-only helpers with one shared field; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/**
 * Colour helpers for the theme pass.
 */
public final class ColorUtils {
    /** Read by the theme pass before converting a colour; the conversion does not depend on it. */
    public static int colorMode;

    private ColorUtils() {
    }

    /** Keeps a colour channel within 0..255. */
    public static int clampChannel(int value) {
        // Examples: -5 becomes 0, 300 becomes 255, and 128 stays 128.
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
