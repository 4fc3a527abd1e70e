// Stand-in for the mobile-ads SDK's Dagger tracker module: yields nothing.
package unnamed;

public class TrackerModule {
    public RequestTracker getTracker() {
        return null;
    }

    public SdkInfo getSdkInfo() {
        return null;
    }
}
