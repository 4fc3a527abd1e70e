// Stand-in for the mobile-ads SDK's state handler type.
package unnamed;

public class StateHandler {
}
