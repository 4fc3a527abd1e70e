// Stand-in for androidx.work's Logger: the members the bundled code uses; does nothing.
package unnamed;

public class Logger {
    public static Logger c() {
        return null;
    }

    public void a(String tag, String message) {
    }

    public void a(String tag, String message, Throwable[] throwables) {
    }

    public void b(String tag, String message) {
    }
}
