// Stand-in for the mobile-ads SDK's state tracker: tracks nothing.
package unnamed;

public class StateTracker {
    public StateTracker(StateSource source, RequestInfo info) {
    }
}
