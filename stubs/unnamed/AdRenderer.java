// Stand-in for a type shared by the Google Mobile Ads SDK and Gson (the Gson instance): the members the bundled code uses; does nothing.
package unnamed;

import android.os.Bundle;

public class AdRenderer {
    public RequestParams requestParams;
    public RequestParams params;
    public Bundle extras;
    public AdRequestCallback requestCallback;
    public AdHelper adHelper;
    public AdHelper config;
    public AdSource source;
    public AdInfo lastInfo;
    public Object requestQueue;
    public Object executor;
    public Object loader;

    public ListenableResult renderRedirect(Redirect redirect, AdDependency dependency) {
        return null;
    }
}
