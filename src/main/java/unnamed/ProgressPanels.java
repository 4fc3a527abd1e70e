package unnamed;

import com.zenbetro.ClockLayout;
import com.zenbetro.zenbetro;

/**
 * The refreshes SwitchTask runs for the settings screen when a position counter moved, under
 * the names SwitchTask calls them by. Each pushes one clock element's position to its picker,
 * slider and row, so a drag on the overlay shows on the screen.
 */
public final class ProgressPanels {

    private ProgressPanels() {
    }

    /** Battery X. */
    public static void refreshProgressA() {
        ClockHelper.refreshBatteryPosX();
    }

    /** Battery Y. */
    public static void refreshProgressB() {
        ClockHelper.refreshBatteryPosY();
    }

    /** Time 2 X. */
    public static void refreshProgressC() {
        ClockHelper.refreshTimePosX2();
    }

    /** Second dial X. */
    public static void refreshProgressD() {
        ClockHelper.refreshAnalog2PosX();
    }

    /** Time 1 X. */
    public static void refreshProgressE() {
        ClockHelper.refreshTimePosX1();
    }

    /** Analog clock X. */
    public static void refreshProgressF() {
        ClockHelper.refreshAnalogPosX();
    }

    /** Time 2 Y. */
    public static void refreshProgressG() {
        ClockHelper.refreshTimePosY2();
    }

    /** Time 1 Y. */
    public static void refreshProgressH() {
        ClockHelper.refreshTimePosY1();
    }

    /** Analog clock Y. */
    public static void refreshProgressI() {
        ClockHelper.refreshAnalogPosY();
    }

    /**
     * Positions changed: the cached renderings are dropped, so the windows SwitchTask re-places
     * next are drawn anew at their places.
     */
    public static void refreshAll() {
        ClockLayout.clearCaches();
    }

    /** A reset replaced the colours: the screen is tinted again. */
    public static void applyThemeColors(zenbetro host) {
        ClockHelper.applyThemeColors(host);
    }
}
