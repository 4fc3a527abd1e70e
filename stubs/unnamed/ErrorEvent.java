// Stand-in for Google Play services base's ConnectionResult: the members the bundled code uses; does nothing.
package unnamed;

import android.app.PendingIntent;

public class ErrorEvent {
    public ErrorEvent(int statusCode, PendingIntent resolution, String message) {
    }
}
