// Stand-in for the mobile-ads SDK's Dagger signal module: makes nothing.
package unnamed;

public class SignalModule {
    public SignalHandle create() {
        return null;
    }
}
