/*
 * A holder for one ClockItem; the public field can be read or replaced at any time.
 */
package unnamed;

/**
 * A search result: the row item that UiTask scrolls to, opens and highlights.
 */
public final class ViewHolder {
    public ClockItem item;

    public ViewHolder(ClockItem item) {
        this.item = item;
    }
}
