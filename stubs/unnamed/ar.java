// Stand-in for the Kotlin stdlib's Intrinsics under its shrunk name ar, as FilterTextWatcher calls it.
package unnamed;

public final class ar {
    private ar() {
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: a lateinit property was read unset. */
    public static void k(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
