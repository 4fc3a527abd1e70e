// Stand-in for the mobile-ads SDK's mediation-adapter callbacks type.
package unnamed;

public class AdapterCallbacks {
}
