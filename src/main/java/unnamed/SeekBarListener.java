package unnamed;

import android.widget.SeekBar;

import com.zenbetro.zenbetro;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final byte mode;

    public SeekBarListener(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean buttonClick) {
        switch (mode) {
            case 0:
                if (buttonClick) {
                    zenbetro.settings.setBrightness(progress);
                }
                zenbetro.bc++;
                break;
            case 1:
                if (buttonClick) {
                    zenbetro.settings.setRawX(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.cc++;
                break;
            case 2:
                if (buttonClick) {
                    zenbetro.settings.setRawY(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.dc++;
                break;
            case 3:
                if (buttonClick) {
                    zenbetro.settings.dialScale = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.ec++;
                break;
            case 4:
                if (buttonClick) {
                    zenbetro.settings.timeSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.fc++;
                break;
            case 5:
                if (buttonClick) {
                    zenbetro.settings.colors[4] = progress;
                    zenbetro.layoutChanged = true;
                    zenbetro.colorsChanged = true;
                }
                zenbetro.gc++;
                break;
            case 6:
                if (buttonClick) {
                    zenbetro.settings.colors[0] = progress;
                    zenbetro.layoutChanged = true;
                    zenbetro.colorsChanged = true;
                }
                zenbetro.hc++;
                break;
            case 7:
                if (buttonClick) {
                    zenbetro.settings.setDelayCount(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.ic++;
                break;
            case 8:
                if (buttonClick) {
                    zenbetro.settings.fontSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.jc++;
                break;
            case 9:
                if (buttonClick) {
                    zenbetro.settings.setTimeout(progress * 100);
                }
                zenbetro.kc++;
                break;
            case 10:
                if (buttonClick) {
                    zenbetro.settings.setTimeout(progress * -100);
                }
                zenbetro.kc++;
                break;
            case 11:
                if (buttonClick) {
                    zenbetro.settings.firstOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.lc++;
                break;
            case 12:
                if (buttonClick) {
                    zenbetro.settings.secondOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.nc++;
                break;
            case 13:
                if (buttonClick) {
                    zenbetro.settings.setVerticalShift(progress);
                }

                // Scale the stored shift from 0..120 onto 0..280 and add the new progress
                progress += (int) (((float) zenbetro.settings.verticalOffset / 120) * 280);
                zenbetro.settings.setLimit(progress);
                zenbetro.settings.setAverage(progress);
                zenbetro.verticalShiftChanges++;
                zenbetro.limitChanges++;
                zenbetro.averageChanges++;
                break;
            case 14:
                if (buttonClick) {
                    zenbetro.settings.setShiftOffset(progress);
                }
                zenbetro.verticalShiftChanges++;
                break;
            case 15:
                if (buttonClick) {
                    zenbetro.settings.setSliderX(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.rc++;
                break;
            case 16:
                if (buttonClick) {
                    zenbetro.settings.setSliderY(progress);
                    zenbetro.layoutChanged = true;
                }
                zenbetro.sc++;
                break;
            case 17:
                if (buttonClick) {
                    zenbetro.settings.landClockSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.tc++;
                break;
            case 18:
                if (buttonClick) {
                    zenbetro.settings.landTextSize = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.uc++;
                break;
            case 19:
                if (buttonClick) {
                    zenbetro.settings.setFirstAdjustment(progress);
                }
                zenbetro.vc++;
                break;
            case 20:
                if (buttonClick) {
                    zenbetro.settings.setSecondAdjustment(progress);
                }
                zenbetro.wc++;
                break;
            case 21:
                if (buttonClick) {
                    zenbetro.settings.setLimit(progress);
                }
                zenbetro.limitChanges++;
                break;
            case 22:
                if (buttonClick) {
                    zenbetro.settings.setChangeLimit(progress);
                }
                zenbetro.xc++;
                break;
            case 23:
                if (buttonClick) {
                    zenbetro.settings.setChangeAverage(progress);
                }
                zenbetro.yc++;
                break;
            case 24:
                if (buttonClick) {
                    zenbetro.settings.setAverage(progress);
                }
                zenbetro.averageChanges++;
                break;
            case 25:
                if (buttonClick) {
                    zenbetro.settings.landVerticalOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.zc++;
                break;
            case 26:
                if (buttonClick) {
                    zenbetro.settings.landHorizontalOffset = progress;
                    zenbetro.layoutChanged = true;
                }
                zenbetro.Ac++;
                break;
            case 27:
                if (buttonClick) {
                    zenbetro.settings.setFirstAngle(progress);
                }
                zenbetro.Bc++;
                break;
            case 28:
                if (buttonClick) {
                    zenbetro.settings.setSecondAngle(progress);
                }
                zenbetro.Cc++;
                break;
            default:
                if (buttonClick) {
                    if (zenbetro.settings.secondaryEnabled && zenbetro.secondaryActive) {
                        zenbetro.settings.setProximityThreshold(progress);
                    } else {
                        zenbetro.settings.setFallbackThreshold(progress);
                    }
                }
                zenbetro.Dc++;
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
