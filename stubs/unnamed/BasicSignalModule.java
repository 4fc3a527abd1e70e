// Stand-in for the mobile-ads SDK's Dagger basic-signal module: makes nothing.
package unnamed;

public class BasicSignalModule {
    public BasicSignal create() {
        return null;
    }
}
