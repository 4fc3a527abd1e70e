// Stand-in for the mobile-ads SDK's Dagger listener module: holds nothing.
package unnamed;

public class ListenerModule {
    public SetDependency listeners;
}
