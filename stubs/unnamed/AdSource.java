// Stand-in for the mobile-ads SDK's ad source type.
package unnamed;

public class AdSource {
}
