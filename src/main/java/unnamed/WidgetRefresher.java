/*
 * Two static entry points that return null whatever their arguments; nothing here keeps state
 * between calls.
 */
package unnamed;

import android.content.Context;

/**
 * Library part only (ads, Tink): members that only the bundled library code calls. They build
 * nothing.
 */
public final class WidgetRefresher {

    private WidgetRefresher() {
    }

    public static Object resolve(ComponentProvider provider) {
        return null;
    }

    public static Attestor createAttestor(Context context, String mechanism) {
        return null;
    }
}
