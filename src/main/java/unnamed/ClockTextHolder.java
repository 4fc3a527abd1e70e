/*
 * Creates one TextView for the given context at construction and exposes it through the final
 * field a.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Holds the text view that SwitchTask refreshes with the current custom text.
 */
public final class ClockTextHolder {
    public final TextView a;

    public ClockTextHolder(Context context) {
        this.a = new TextView(context);
    }
}
