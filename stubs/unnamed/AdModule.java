// Stand-in for the mobile-ads SDK's Dagger ad module type.
package unnamed;

public class AdModule {
}
