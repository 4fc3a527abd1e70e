// Stand-in for the Google Mobile Ads SDK's renamed context holder: the field the bundled code reads; holds nothing.
package unnamed;

import android.content.Context;

public class ShieldContext {
    public Context a;
}
