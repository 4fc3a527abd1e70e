// Stand-in for the mobile-ads SDK's Dagger composite-signal module: makes nothing.
package unnamed;

public class CompositeSignalModule {
    public CompositeSignal create() {
        return null;
    }
}
