// Stand-in for the mobile-ads SDK's event tracker: tracks nothing.
package unnamed;

public class EventTracker {
    public void track(int event, int value) {
    }
}
