// Stand-in for the mobile-ads SDK's paid-event listener type.
package unnamed;

public class PaidEventListener {
}
