// Stand-in for the mobile-ads SDK's render request: holds nothing.
package unnamed;

public class RenderRequest {
    public Object componentFactory;
    public Object eventTracker;
}
