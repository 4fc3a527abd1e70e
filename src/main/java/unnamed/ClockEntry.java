/*
 * A mutable wrapper around one ClockItem; item may be replaced after construction.
 */
package unnamed;

/**
 * An entry of the activity's clock list (clockEntries); its row item is put in the search
 * section of the time-zone page.
 */
public final class ClockEntry {
    public ClockItem item;

    public ClockEntry(ClockItem item) {
        this.item = item;
    }
}
