// Stand-in for the mobile-ads SDK's state context type.
package unnamed;

public class StateContext {
}
