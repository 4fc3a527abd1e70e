// Stand-in for the mobile-ads SDK's Dagger layout module: holds and makes nothing.
package unnamed;

public class LayoutModule {
    public Object layoutHolder;

    public RenderTarget createRenderTarget() {
        return null;
    }
}
