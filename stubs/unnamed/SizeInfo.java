// Stand-in for the mobile-ads SDK's ad size info type.
package unnamed;

public class SizeInfo {
}
