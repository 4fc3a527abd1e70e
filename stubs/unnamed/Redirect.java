// Stand-in for the mobile-ads SDK's response redirect type.
package unnamed;

public class Redirect {
}
