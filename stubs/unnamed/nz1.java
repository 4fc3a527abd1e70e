// Stand-in for a mobile-ads SDK remote service (R8 name): reports no version.
package unnamed;

public class nz1 {
    public lm2 getLiteSdkVersion() {
        return null;
    }
}
