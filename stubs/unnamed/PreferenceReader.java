// Stand-in for the mobile-ads SDK's preference reader type.
package unnamed;

public class PreferenceReader {
}
