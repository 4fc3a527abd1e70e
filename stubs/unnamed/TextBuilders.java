// Stand-in for Gson's string builder helper: the members the bundled code uses; does nothing.
package unnamed;

public class TextBuilders {
    public static String appendAndBuild(StringBuilder builder, String text, int value) {
        return null;
    }
}
