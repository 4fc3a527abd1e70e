// Stand-in for the mobile-ads SDK's Dagger ad-request module: yields nothing.
package unnamed;

public class AdRequestModule {
    public AdRequestData getAdRequest() {
        return null;
    }

    public LoadCallbackInfo getLoadCallback() {
        return null;
    }
}
