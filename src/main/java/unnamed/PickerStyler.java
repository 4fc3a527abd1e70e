/*
 * Sets a picker's text colour through ClockHelper.setPickerTextColor, with one fixed ARGB value
 * per variant, for pickers whose theme did not give the wanted colour.
 */
package unnamed;

/**
 * Text colours of the two picker variants, set directly when the themed defaults did not apply.
 */
public final class PickerStyler {
    private PickerStyler() {
    }

    /** Dark text for the light-menu picker. */
    public static void applyPrimaryStyle(PickerView picker) {
        ClockHelper.setPickerTextColor(picker, -16777216);
    }

    /** Light text for the dark-menu picker. */
    public static void applySecondaryStyle(PickerView picker) {
        ClockHelper.setPickerTextColor(picker, -1);
    }
}
