// Stand-in for the mobile-ads SDK's mediation-adapter source: loads nothing.
package unnamed;

import android.os.RemoteException;
import org.json.JSONObject;

public class AdapterSource {
    public MediationAdapter loadAdapter(String name, JSONObject config) {
        return null;
    }

    public RtbAdapter loadRtbAdapter(String name) throws RemoteException {
        return null;
    }
}
