// Stand-in for the mobile-ads SDK's adapter holder type.
package unnamed;

public class AdAdapterHolder {
}
