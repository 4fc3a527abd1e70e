// Stand-in for the mobile-ads SDK's config store type.
package unnamed;

public class ConfigStore {
}
