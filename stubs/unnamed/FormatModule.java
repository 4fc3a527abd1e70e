// Stand-in for the mobile-ads SDK's Dagger ad-format module: makes nothing.
package unnamed;

public class FormatModule {
    public Object create() {
        return null;
    }
}
