// Stand-in for the mobile-ads SDK's adapter registry type.
package unnamed;

public class AdapterRegistry {
}
