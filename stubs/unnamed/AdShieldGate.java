// Stand-in for the Google Mobile Ads SDK's ADSHIELD initialisation gate: the members the bundled code uses; does nothing.
package unnamed;

import android.os.ConditionVariable;

public class AdShieldGate {
    public static final ConditionVariable c = new ConditionVariable();
    public static Object d;
    public ShieldContext a;
    public Boolean b;
}
