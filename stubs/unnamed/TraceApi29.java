// Stand-in for androidx.tracing's TraceApi29Impl: the members the bundled code uses; does nothing.
package unnamed;

public class TraceApi29 {
    /**
     * Always false in this stub, while the platform reports whether tracing is really on.
     */
    public static boolean isEnabled() {
        return false;
    }
}
