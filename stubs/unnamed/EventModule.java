// Stand-in for the mobile-ads SDK's Dagger event module type.
package unnamed;

public class EventModule {
}
