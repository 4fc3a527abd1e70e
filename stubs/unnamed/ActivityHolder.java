// Stand-in for the Google Mobile Ads SDK's overlay activity holder: the members the bundled code uses; does nothing.
package unnamed;

import android.app.Activity;

public class ActivityHolder {
    public Activity o;
    public boolean t;
}
