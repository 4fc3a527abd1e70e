// Stand-in for the mobile-ads SDK's Dagger device-signal module: makes nothing.
package unnamed;

public class DeviceSignalModule {
    public BasicSignal createSignal() {
        return null;
    }
}
