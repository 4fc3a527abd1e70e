// Stand-in for the mobile-ads SDK's binder interface that hands out the ad view: shows nothing.
package unnamed;

public interface AdInterface {
    WrappedObject getAdView();
}
