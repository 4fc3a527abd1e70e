// Stand-in for the mobile-ads SDK's action callback type.
package unnamed;

public class ActionCallback {
}
