// Stand-in for androidx.work's string concatenation helper: the members the bundled code uses; does nothing.
package unnamed;

public class StringFormatter {
    public static String j(String first, String second) {
        return null;
    }

    public static String k(String first, String second, String third) {
        return null;
    }
}
