// Stand-in for androidx.room's invalidation-tracker observer (renamed notify method): the members the bundled code uses; does nothing.
package unnamed;

public class TrackerObserver {
    public void o() {
    }
}
