// Stand-in for Tink's OutputPrefixType: the members the bundled code uses; does nothing.
package unnamed;

public class PrefixKind {
    public static PrefixKind NO_PREFIX;
    public String label;
}
