// Stand-in for the mobile-ads SDK's unified native ad listener type.
package unnamed;

public class UnifiedAdListener {
}
