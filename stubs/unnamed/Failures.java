// Stand-in for a failure helper merged by R8 from the Kotlin stdlib, Guava, Gson and play-services-measurement: the members the bundled code uses; throws nothing.
package unnamed;

public class Failures {
    public static void fail(String message) {
    }

    public static void nullValue(String message) {
    }

    public static void invalidArgument(String message) {
    }
}
