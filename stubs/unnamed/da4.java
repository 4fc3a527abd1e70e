// Stand-in for the mobile-ads SDK's ad-size type (R8 name).
package unnamed;

public class da4 {
}
