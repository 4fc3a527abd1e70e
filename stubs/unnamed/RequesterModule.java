// Stand-in for the mobile-ads SDK's Dagger requester module: holds nothing.
package unnamed;

public class RequesterModule {
    public Object signalModule;
    public Object requesterDependency;
}
