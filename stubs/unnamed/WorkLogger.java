// Stand-in for androidx.work's Logger: the members the bundled code uses; does nothing.
package unnamed;

public class WorkLogger {
    /**
     * Gives null in this stub, while the androidx.work Logger hands back its shared logger.
     */
    public static WorkLogger get() {
        return null;
    }

    public static String tag(String name) {
        return null;
    }

    public void debug(String tag, String message) {
    }
}
