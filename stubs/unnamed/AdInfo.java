// Stand-in for the mobile-ads SDK's ad info type.
package unnamed;

public class AdInfo {
}
