// Stand-in for the mobile-ads SDK's ad session type.
package unnamed;

public class AdSession {
}
