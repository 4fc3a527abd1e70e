// Stand-in for androidx.privacysandbox.ads (ads-adservices)' MeasurementManager: the registration call the bundled coroutine makes; registers nothing.
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public class EventHandler {
    public Object handle(Uri attributionSource, InputEvent inputEvent, CoroutineContinuation continuation) {
        return null;
    }
}
