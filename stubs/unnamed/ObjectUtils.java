// Stand-in for the Kotlin stdlib's renamed Intrinsics.areEqual: a null-safe equals.
package unnamed;

public class ObjectUtils {

    public static boolean objectEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
