// Stand-in for the mobile-ads SDK's mediation adapter type.
package unnamed;

public class MediationAdapter {
}
