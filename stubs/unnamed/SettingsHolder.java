// Stand-in for the mobile-ads SDK's RTB adapter registry as held by its settings: holds no adapters.
package unnamed;

public class SettingsHolder extends RtbAdapterRegistry {
}
