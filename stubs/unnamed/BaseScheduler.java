// Stand-in for a class merged by R8 from the Kotlin stdlib, Guava and Tink (Tink's Key base, Guava's smeared hash): the members the bundled code uses; only closeFinally does real work, for the app.
package unnamed;

public abstract class BaseScheduler {
    public BaseScheduler(int idRequirement) {
    }

    public static int hash(Object key) {
        return 0;
    }

    public KeyFormat getKeyFormat() {
        return null;
    }

    public Integer getMaxLength() {
        return null;
    }

    /** Kotlin's Closeable.closeFinally: closes, keeping a close failure as suppressed by the cause. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (java.io.IOException closeFailure) {
            if (cause == null) {
                throw new java.io.UncheckedIOException(closeFailure);
            }
            cause.addSuppressed(closeFailure);
        }
    }
}
