/*
 * Handles every settings slider with one class, where the mode given at construction picks the
 * setting a progress change writes. Settings are written only when the user moved the slider. Each
 * mode's change counter rises on every change, including changes made in code. Modes for
 * positions, sizes, offsets, colors, delay count and font size also set the static layoutChanged
 * flag; the two color modes set colorsChanged as well. All flags and counters are static, so every
 * instance shares them.
 */
package unnamed;

import android.widget.SeekBar;

import com.zenbetro.zenbetro;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * Selects the setting: 0 to 28 each have their own case, and any other value takes the
     * threshold branch.
     */
    public final byte mode;

    public SeekBarListener(byte mode) {
        this.mode = mode;
    }

    /**
     * The third parameter is the SeekBar's fromUser flag, so false means the progress was set in
     * code.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean buttonClick) {
        switch (mode) {
            case 0:
                // Brightness takes the raw progress and leaves layoutChanged untouched.
                if (buttonClick) {
                    zenbetro.settings.setBrightness(progress);
                }
                zenbetro.seek0Changes++;
                break;
            case 1:
                if (buttonClick) {
                    zenbetro.settings.setTimePosX1(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek1Changes++;
                break;
            case 2:
                if (buttonClick) {
                    zenbetro.settings.setTimePosY1(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek2Changes++;
                break;
            case 3:
                if (buttonClick) {
                    zenbetro.settings.dialScale = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek3Changes++;
                break;
            case 4:
                if (buttonClick) {
                    zenbetro.settings.timeSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek4Changes++;
                break;
            case 5:
                if (buttonClick) {
                    // Color modes write array slots directly: mode 5 fills index 4 and mode 6
                    // fills index 0, each flagging both layout and color changes.
                    zenbetro.settings.colors[4] = progress;
                    zenbetro.layoutChanged = true;
                    zenbetro.colorsChanged = true;
                }
                zenbetro.seek5Changes++;
                break;
            case 6:
                if (buttonClick) {
                    zenbetro.settings.colors[0] = progress;
                    zenbetro.layoutChanged = true;
                    zenbetro.colorsChanged = true;
                }
                zenbetro.seek6Changes++;
                break;
            case 7:
                if (buttonClick) {
                    zenbetro.settings.setDelayCount(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek7Changes++;
                break;
            case 8:
                if (buttonClick) {
                    zenbetro.settings.fontSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek8Changes++;
                break;
            case 9:
                if (buttonClick) {
                    // Progress is multiplied by 100 before storing, so a progress of 12 sets a
                    // timeout of 1200.
                    zenbetro.settings.setTimeout(progress * 100);
                }
                zenbetro.seek9Changes++;
                break;
            case 10:
                if (buttonClick) {
                    // Same scaling but negated, so a progress of 12 stores -1200. This mode shares
                    // mode 9's counter.
                    zenbetro.settings.setTimeout(progress * -100);
                }
                zenbetro.seek9Changes++;
                break;
            case 11:
                if (buttonClick) {
                    zenbetro.settings.firstOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek11Changes++;
                break;
            case 12:
                if (buttonClick) {
                    zenbetro.settings.secondOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek12Changes++;
                break;
            case 13:
                // Only the shift depends on the flag. The limit and average below are written on
                // every change, and all three counters rise.
                if (buttonClick) {
                    zenbetro.settings.setVerticalShift(progress);
                }

                // Scale the stored shift from 0..120 onto 0..280 and add the new progress
                progress += (int) (((float) zenbetro.settings.verticalOffset / 120) * 280);
                // With a stored verticalOffset of 60, the added term is (60 / 120) * 280 = 140, so
                // a progress of 10 sets limit and average to 150. The float result is truncated
                // toward zero before the addition.
                zenbetro.settings.setLimit(progress);
                zenbetro.settings.setAverage(progress);
                zenbetro.verticalShiftChanges++;
                zenbetro.limitChanges++;
                zenbetro.averageChanges++;
                break;
            case 14:
                if (buttonClick) {
                    // Counts into the same counter that mode 13 uses for its shift.
                    zenbetro.settings.setShiftOffset(progress);
                }
                zenbetro.verticalShiftChanges++;
                break;
            case 15:
                if (buttonClick) {
                    zenbetro.settings.setLandTimePosX1(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek15Changes++;
                break;
            case 16:
                if (buttonClick) {
                    zenbetro.settings.setLandTimePosY1(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek16Changes++;
                break;
            case 17:
                if (buttonClick) {
                    zenbetro.settings.landClockSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek17Changes++;
                break;
            case 18:
                if (buttonClick) {
                    zenbetro.settings.landTextSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek18Changes++;
                break;
            case 19:
                if (buttonClick) {
                    zenbetro.settings.setFirstAdjustment(progress);
                }
                zenbetro.seek19Changes++;
                break;
            case 20:
                if (buttonClick) {
                    zenbetro.settings.setSecondAdjustment(progress);
                }
                zenbetro.seek20Changes++;
                break;
            case 21:
                if (buttonClick) {
                    // Sets only the limit, from raw progress, whereas mode 13 adds the scaled
                    // offset before writing it.
                    zenbetro.settings.setLimit(progress);
                }
                zenbetro.limitChanges++;
                break;
            case 22:
                if (buttonClick) {
                    zenbetro.settings.setChangeLimit(progress);
                }
                zenbetro.seek22Changes++;
                break;
            case 23:
                if (buttonClick) {
                    zenbetro.settings.setChangeAverage(progress);
                }
                zenbetro.seek23Changes++;
                break;
            case 24:
                if (buttonClick) {
                    // Sets only the average, from raw progress; mode 13 also writes the average,
                    // with the scaled offset added.
                    zenbetro.settings.setAverage(progress);
                }
                zenbetro.averageChanges++;
                break;
            case 25:
                if (buttonClick) {
                    zenbetro.settings.landVerticalOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek25Changes++;
                break;
            case 26:
                if (buttonClick) {
                    zenbetro.settings.landHorizontalOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.seek26Changes++;
                break;
            case 27:
                if (buttonClick) {
                    zenbetro.settings.setFirstAngle(progress);
                }
                zenbetro.seek27Changes++;
                break;
            case 28:
                if (buttonClick) {
                    zenbetro.settings.setSecondAngle(progress);
                }
                zenbetro.seek28Changes++;
                break;
            // Covers mode values from 29 up and any negative value. Which threshold is written
            // depends on the landscape-positions setting and the screen orientation at the time of
            // the change.
            default:
                if (buttonClick) {
                    // Both must be true to write the proximity threshold. A portrait screen, or
                    // landscape with landscape positions off, writes the fallback threshold
                    // instead.
                    if (zenbetro.settings.landscapePositions && zenbetro.screenInLandscape) {
                        zenbetro.settings.setProximityThreshold(progress);
                    } else {
                        zenbetro.settings.setFallbackThreshold(progress);
                    }
                }
                zenbetro.seek29Changes++;
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
