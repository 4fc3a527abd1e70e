// Stand-in for the mobile-ads SDK's ad-loader component base: builds and loads nothing.
package unnamed;

import android.os.Bundle;

public abstract class AdBase {
    public AdResult buildAd(RequestParams params, Bundle extras, AdRequestInfo request, LoadResultCallback callback) {
        return null;
    }

    public AdResult execute(RequestParams params, Bundle extras, AdRequest request, AdLoadCallback callback) {
        return null;
    }
}
