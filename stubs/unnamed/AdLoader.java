// Stand-in for the mobile-ads SDK's ad loader: loads nothing.
package unnamed;

public class AdLoader {
    public ListenableResult load(AdDependency dependency, AdSession session, AdInfo info) {
        return null;
    }
}
