// Stand-in for the mobile-ads SDK's preference loader: loads nothing.
package unnamed;

public class PreferenceLoader {
    public PreferenceLoader(PreferenceReader reader, PreferenceParser parser) {
    }
}
