// Stand-in for the mobile-ads SDK's ad delegate type.
package unnamed;

public class AdDelegate {
}
