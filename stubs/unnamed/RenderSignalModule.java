// Stand-in for the mobile-ads SDK's Dagger render-signal module: makes nothing.
package unnamed;

public class RenderSignalModule {
    public CompositeSignal createSignal() {
        return null;
    }
}
