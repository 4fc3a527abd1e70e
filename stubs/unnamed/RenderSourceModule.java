// Stand-in for the mobile-ads SDK's Dagger render-source module: holds nothing.
package unnamed;

public class RenderSourceModule {
    public Provider source;
}
