// Stand-in for the mobile-ads SDK's Dagger fallback-signal module: makes nothing.
package unnamed;

public class FallbackSignalModule {
    public BasicSignal create() {
        return null;
    }
}
