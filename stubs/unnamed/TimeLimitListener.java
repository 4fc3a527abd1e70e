// Stand-in for androidx.work's WorkTimer.TimeLimitExceededListener: the members the bundled code uses; does nothing.
package unnamed;

public class TimeLimitListener {
    public static String TAG;

    public void onTimeLimitExceeded() {
    }
}
