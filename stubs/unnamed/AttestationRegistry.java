// Stand-in for an unidentified attestation library's attestation registry: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import java.util.HashMap;

public class AttestationRegistry {
    public static final HashMap mechanisms = new HashMap();

    public static AttestationRegistry getInstance(Context context) {
        return null;
    }
}
