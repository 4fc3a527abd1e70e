// Stand-in for the mobile-ads SDK's preference parser type.
package unnamed;

public class PreferenceParser {
}
