// Stand-in for the mobile-ads SDK's flag type.
package unnamed;

public class BooleanFlag {
}
