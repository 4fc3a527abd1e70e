/*
 * Static helpers with no state of their own: a null-tolerant system-service lookup, integer
 * arithmetic for window positions and a few string joins. Everything works on its arguments only.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * Small helpers that the clock code shares: system services, the burn-in shift of positions,
 * layout arithmetic and string building.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    /** A system service by name, or null without a context. */
    public static Object getService(Context context, String name) {
        return context == null ? null : context.getSystemService(name);
    }

    public static Object getSystemService(Context context, String name) {
        return getService(context, name);
    }

    /**
     * Moves a position by a random amount centred on zero: random is drawn from 0..range-1, and
     * range / divisor is taken off, so divisor 2 gives -range/2..range/2.
     */
    public static int applyShift(int range, int divisor, int random, int value) {
        // For example, range 20, divisor 2, random 7 and value 100 give 100 + 7 - 10 = 97. With
        // random from 0 to 19, the shift runs from -10 to +9.
        return value + random - range / divisor;
    }

    /** value / divisor + first + second, the centre of an anchored window. */
    public static int divideAndAdd(int value, int divisor, int first, int second) {
        // Integer division truncates before the additions: 1081 / 2 + 10 + 5 = 555.
        return value / divisor + first + second;
    }

    public static String prepend(String prefix, String text) {
        return prefix + text;
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }

    /**
     * Appends c to the text of source, using builder, and puts the result into target with the
     * cursor at its end.
     */
    public static void appendChar(EditText source, StringBuilder builder, char c, EditText target) {
        // builder is appended to and not cleared, so anything it already holds ends up in front of
        // the text; it should be empty on entry.
        builder.append(source.getText()).append(c);
        target.setText(builder.toString());
        // setText would otherwise leave the cursor at the start. Placing it at length() lets
        // typing continue at the end.
        target.setSelection(target.length());
    }

    // Library part (protobuf-lite, Guava): members only the bundled library code calls.

    public static int methodIndex(int method) {
        return method;
    }

    public static int toMethodIndex(int method) {
        return method;
    }

    public static String appendAll(StringBuilder builder, String first, String separator, String last) {
        return builder.toString();
    }
}
