// Stand-in for the mobile-ads SDK's open event source type.
package unnamed;

public class OpenEvents {
}
