// Stand-in for a second copy of the Kotlin stdlib's renamed StringsKt helpers: plain string work.
package unnamed;

public class StringUtils2 {

    /** Replaces every literal occurrence (not a regular expression), as Kotlin's String.replace does. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
