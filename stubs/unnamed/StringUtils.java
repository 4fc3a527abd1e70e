// Stand-in for the Kotlin stdlib's renamed StringsKt helpers that app code calls: plain string work.
package unnamed;

public class StringUtils {

    public static boolean contains(String text, String part) {
        return contains(text, part, false);
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase().contains(part.toLowerCase()) : text.contains(part);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Replaces every literal occurrence, as Kotlin's String.replace does. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }
}
