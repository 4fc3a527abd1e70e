// Stand-in for the mobile-ads SDK's Dagger signal-builder module: builds nothing.
package unnamed;

public class BuilderModule {
    public SignalBuilder build() {
        return null;
    }
}
