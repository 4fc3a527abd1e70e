// Stand-in for the Kotlin stdlib's StringsKt under its shrunk name e90, as FilterTextWatcher calls it: plain string work.
package unnamed;

public final class e90 {
    private e90() {
    }

    /** String.replace(oldValue, newValue): every literal occurrence. */
    public static String A(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** CharSequence.trim(). */
    public static CharSequence B(CharSequence text) {
        return text.toString().trim();
    }

    /** CharSequence.contains(other, ignoreCase). */
    public static boolean v(String text, String other, boolean ignoreCase) {
        return ignoreCase ? text.toLowerCase().contains(other.toLowerCase()) : text.contains(other);
    }
}
