// Stand-in for androidx.emoji2's font-provider lookup: the members the bundled code uses; does nothing.
package unnamed;

public class FontProviderLookup {
    public static FontResult lookup(Object source) {
        return null;
    }
}
