/*
 * Declares a handler that gets a slot by timeout and unit, flushes, attaches cursors, and exposes
 * a shared default instance.
 */
package unnamed;

public interface TaskHandler {
    PlaceholderHandler DEFAULT = new PlaceholderHandler();

    Slot getSlot(int  timeout, int timeunit);
    void flush();
    void attach(Cursor cursor);
}
