/*
 * Whatever the kind byte, run makes the same single call to ClockLayout.updateHandRotation; the
 * kind only tells instances apart.
 */
package unnamed;

import com.zenbetro.ClockLayout;

/**
 * Callback of a minute-hand layer (0 and 1 for the second dial, 2 for the first one). Running it
 * turns the hand layers to the current time again after the layer's look has changed.
 */
public final class ItemCallback implements Runnable {
    public final byte kind;

    public ItemCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ClockLayout.updateHandRotation();
    }
}
