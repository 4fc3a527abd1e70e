/*
 * Turns a NumberPicker value change into a write to one position setting in the shared
 * zenbetro.settings object, chosen by the slot byte given at construction. Below slot 24, a
 * ClockSettings setter writes the landscape field when settings.landscapePositions and
 * zenbetro.screenInLandscape are both true, and the portrait field otherwise. Slots 24 and up
 * assign analogPosX, analogPosY or verticalOffset directly and raise zenbetro.settingsDirty. Every
 * branch returns early when the new value equals the stored one, so the matching zenbetro change
 * counter grows only on an actual change.
 */
package unnamed;

import android.widget.NumberPicker;

import com.zenbetro.zenbetro;

/**
 * Holds no state but the slot. The settings object and the landscape flag are read from zenbetro
 * on each change, so a listener acts on whatever settings object and orientation are current when
 * the picker fires.
 */
public final class PickerValueListener implements android.widget.NumberPicker.OnValueChangeListener {

    /**
     * Fixed at construction. Each odd slot below 24 writes the same value as the even slot before
     * it. For example, slot 3 and slot 2 both write timePosY1.
     */
    public final byte slot;

    /**
     * Any byte is accepted. A slot outside 0 to 28, including a negative byte, falls to the
     * default branch and writes verticalOffset.
     */
    public PickerValueListener(byte slot) {
        this.slot = slot;
    }

    /**
     * Slot 0 targets timePosX1, or landTimePosX1 in landscape mode, and counts changes in
     * zenbetro.xChangeCount.
     */
    public static PickerValueListener ofSlot0() {
        return new PickerValueListener((byte) 0);
    }

    /**
     * Slot 3 is the partner of slot 2, so this listener writes timePosY1 or landTimePosY1.
     */
    public static PickerValueListener ofSlot3() {
        return new PickerValueListener((byte) 3);
    }

    /**
     * Slots 24 and up have no landscape value; they write analogPosX, analogPosY and verticalOffset
     * whatever the landscape flags are.
     */
    public static PickerValueListener ofSlot20() {
        // Slot 20 writes posXAnalog2, or landPosXAnalog2 when landscape positions apply, and bumps
        // analog2XChanges.
        return new PickerValueListener((byte) 20);
    }

    /**
     * Slot 23 pairs with slot 22: posYAnalog2 or landPosYAnalog2, counted in analog2YChanges.
     */
    public static PickerValueListener ofSlot23() {
        return new PickerValueListener((byte) 23);
    }

    /**
     * Slot 24 assigns analogPosX and counts in mainXChanges; the landscape flags play no part.
     */
    public static PickerValueListener ofSlot24() {
        return new PickerValueListener((byte) 24);
    }

    /**
     * Slot 26 assigns analogPosY and counts in mainYChanges.
     */
    public static PickerValueListener ofSlot26() {
        return new PickerValueListener((byte) 26);
    }

    /**
     * Slot 27 pairs with slot 26, so it also assigns analogPosY.
     */
    public static PickerValueListener ofSlot27() {
        return new PickerValueListener((byte) 27);
    }

    /**
     * Slot 28 assigns verticalOffset, the same steps taken by any slot that reaches the default
     * branch.
     */
    public static PickerValueListener ofSlot28() {
        return new PickerValueListener((byte) 28);
    }

    /**
     * Slot 4 targets timePosX2 or landTimePosX2, counted in timePosX2Changes.
     */
    public static PickerValueListener ofSlot4() {
        return new PickerValueListener((byte) 4);
    }

    /**
     * Slot 7 pairs with slot 6: timePosY2 or landTimePosY2, counted in timePosY2Changes.
     */
    public static PickerValueListener ofSlot7() {
        return new PickerValueListener((byte) 7);
    }

    /**
     * Slot 8 targets posXBattery or landPosXBattery, counted in batteryXChanges.
     */
    public static PickerValueListener ofSlot8() {
        return new PickerValueListener((byte) 8);
    }

    /**
     * Slot 11 pairs with slot 10: posYBattery or landPosYBattery, counted in batteryYChanges.
     */
    public static PickerValueListener ofSlot11() {
        return new PickerValueListener((byte) 11);
    }

    /**
     * Slot 12 targets posXVolume or landPosXVolume, counted in volumeXChanges.
     */
    public static PickerValueListener ofSlot12() {
        return new PickerValueListener((byte) 12);
    }

    /**
     * Slot 15 pairs with slot 14: posYVolume or landPosYVolume, counted in volumeYChanges.
     */
    public static PickerValueListener ofSlot15() {
        return new PickerValueListener((byte) 15);
    }

    /**
     * Slot 16 targets posXProgress or landPosXProgress, counted in progressXChanges.
     */
    public static PickerValueListener ofSlot16() {
        return new PickerValueListener((byte) 16);
    }

    /**
     * Slot 19 pairs with slot 18: posYProgress or landPosYProgress, counted in progressYChanges.
     */
    public static PickerValueListener ofSlot19() {
        return new PickerValueListener((byte) 19);
    }

    // Slots come in pairs; both slots of a pair update the same setting.
    @Override
    public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
        final byte mySlot = slot;
        // The byte widens to int for the switch and keeps its sign. A slot built from (byte) 200
        // holds -56, matches no case and lands in default.
        switch (mySlot) {
            case 0: {
                // The settings object is fetched on every call rather than cached, so each change
                // goes to the instance zenbetro holds at that moment.
                ClockSettings ps = zenbetro.settings;
                // Both flags must be true for the landscape field to be used. With
                // landscapePositions true but screenInLandscape false, or with landscapePositions
                // false on a landscape screen, the portrait timePosX1 is written instead.
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    // An unchanged value skips both the setter and the counter. For example, with
                    // landTimePosX1 at 40, a newVal of 40 returns here, while a newVal of 41 calls
                    // setLandTimePosX1(41) and then increments xChangeCount.
                    if (ps.landTimePosX1 == newVal) {
                        return;
                    }


                    ps.setLandTimePosX1(newVal);
                } else {
                    if (ps.timePosX1 == newVal) {
                        return;
                    }


                    ps.setTimePosX1(newVal);
                }

                // A single counter covers both the landscape and the portrait write, so its value
                // does not say which of the two fields changed.
                zenbetro.xChangeCount++;
                return;
            }

            // Slot 1 runs exactly the path of slot 0: same fields, same choice of setter, same
            // xChangeCount.
            case 1: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosX1 == newVal) {
                        return;
                    }


                    ps.setLandTimePosX1(newVal);
                } else {
                    if (ps.timePosX1 == newVal) {
                        return;
                    }


                    ps.setTimePosX1(newVal);
                }

                zenbetro.xChangeCount++;
                return;
            }

            // Slot 2 and its partner slot 3 share yChangeCount, which grows once for each real
            // change to either Y field.
            case 2: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosY1 == newVal) {
                        return;
                    }


                    ps.setLandTimePosY1(newVal);
                } else {
                    if (ps.timePosY1 == newVal) {
                        return;
                    }


                    ps.setTimePosY1(newVal);
                }

                zenbetro.yChangeCount++;
                return;
            }

            case 3: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosY1 == newVal) {
                        return;
                    }


                    ps.setLandTimePosY1(newVal);
                } else {
                    if (ps.timePosY1 == newVal) {
                        return;
                    }


                    ps.setTimePosY1(newVal);
                }

                zenbetro.yChangeCount++;
                return;
            }

            // Slots 4 and 5 use the second X pair, landTimePosX2 and timePosX2, and have their own
            // counter, timePosX2Changes, rather than xChangeCount.
            case 4: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosX2 == newVal) {
                        return;
                    }


                    ps.setLandTimePosX2(newVal);
                } else {
                    if (ps.timePosX2 == newVal) {
                        return;
                    }


                    ps.setTimePosX2(newVal);
                }

                zenbetro.timePosX2Changes++;
                return;
            }

            case 5: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosX2 == newVal) {
                        return;
                    }


                    ps.setLandTimePosX2(newVal);
                } else {
                    if (ps.timePosX2 == newVal) {
                        return;
                    }


                    ps.setTimePosX2(newVal);
                }

                zenbetro.timePosX2Changes++;
                return;
            }

            // Slots 6 and 7 mirror slots 2 and 3 for the second Y pair, counted separately in
            // timePosY2Changes.
            case 6: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosY2 == newVal) {
                        return;
                    }


                    ps.setLandTimePosY2(newVal);
                } else {
                    if (ps.timePosY2 == newVal) {
                        return;
                    }


                    ps.setTimePosY2(newVal);
                }

                zenbetro.timePosY2Changes++;
                return;
            }

            case 7: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landTimePosY2 == newVal) {
                        return;
                    }


                    ps.setLandTimePosY2(newVal);
                } else {
                    if (ps.timePosY2 == newVal) {
                        return;
                    }


                    ps.setTimePosY2(newVal);
                }

                zenbetro.timePosY2Changes++;
                return;
            }

            // Slots 8 and 9 move the battery X field. The early return compares against whichever
            // of landPosXBattery and posXBattery the flags select, so the other field's value has
            // no effect.
            case 8: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXBattery == newVal) {
                        return;
                    }


                    ps.setLandPosXBattery(newVal);
                } else {
                    if (ps.posXBattery == newVal) {
                        return;
                    }


                    ps.setPosXBattery(newVal);
                }

                zenbetro.batteryXChanges++;
                return;
            }

            case 9: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXBattery == newVal) {
                        return;
                    }


                    ps.setLandPosXBattery(newVal);
                } else {
                    if (ps.posXBattery == newVal) {
                        return;
                    }


                    ps.setPosXBattery(newVal);
                }

                zenbetro.batteryXChanges++;
                return;
            }

            // Slots 10 and 11 handle battery Y, counted in batteryYChanges.
            case 10: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYBattery == newVal) {
                        return;
                    }


                    ps.setLandPosYBattery(newVal);
                } else {
                    if (ps.posYBattery == newVal) {
                        return;
                    }


                    ps.setPosYBattery(newVal);
                }

                zenbetro.batteryYChanges++;
                return;
            }

            case 11: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYBattery == newVal) {
                        return;
                    }


                    ps.setLandPosYBattery(newVal);
                } else {
                    if (ps.posYBattery == newVal) {
                        return;
                    }


                    ps.setPosYBattery(newVal);
                }

                zenbetro.batteryYChanges++;
                return;
            }

            // Slots 12 and 13 handle volume X, counted in volumeXChanges.
            case 12: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXVolume == newVal) {
                        return;
                    }


                    ps.setLandPosXVolume(newVal);
                } else {
                    if (ps.posXVolume == newVal) {
                        return;
                    }


                    ps.setPosXVolume(newVal);
                }

                zenbetro.volumeXChanges++;
                return;
            }

            case 13: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXVolume == newVal) {
                        return;
                    }


                    ps.setLandPosXVolume(newVal);
                } else {
                    if (ps.posXVolume == newVal) {
                        return;
                    }


                    ps.setPosXVolume(newVal);
                }

                zenbetro.volumeXChanges++;
                return;
            }

            // Slots 14 and 15 handle volume Y, counted in volumeYChanges.
            case 14: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYVolume == newVal) {
                        return;
                    }


                    ps.setLandPosYVolume(newVal);
                } else {
                    if (ps.posYVolume == newVal) {
                        return;
                    }


                    ps.setPosYVolume(newVal);
                }

                zenbetro.volumeYChanges++;
                return;
            }

            case 15: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYVolume == newVal) {
                        return;
                    }


                    ps.setLandPosYVolume(newVal);
                } else {
                    if (ps.posYVolume == newVal) {
                        return;
                    }


                    ps.setPosYVolume(newVal);
                }

                zenbetro.volumeYChanges++;
                return;
            }

            // Slots 16 and 17 handle progress X, counted in progressXChanges.
            case 16: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXProgress == newVal) {
                        return;
                    }


                    ps.setLandPosXProgress(newVal);
                } else {
                    if (ps.posXProgress == newVal) {
                        return;
                    }


                    ps.setPosXProgress(newVal);
                }

                zenbetro.progressXChanges++;
                return;
            }

            case 17: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXProgress == newVal) {
                        return;
                    }


                    ps.setLandPosXProgress(newVal);
                } else {
                    if (ps.posXProgress == newVal) {
                        return;
                    }


                    ps.setPosXProgress(newVal);
                }

                zenbetro.progressXChanges++;
                return;
            }

            // Slots 18 and 19 handle progress Y, counted in progressYChanges.
            case 18: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYProgress == newVal) {
                        return;
                    }


                    ps.setLandPosYProgress(newVal);
                } else {
                    if (ps.posYProgress == newVal) {
                        return;
                    }


                    ps.setPosYProgress(newVal);
                }

                zenbetro.progressYChanges++;
                return;
            }

            case 19: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYProgress == newVal) {
                        return;
                    }


                    ps.setLandPosYProgress(newVal);
                } else {
                    if (ps.posYProgress == newVal) {
                        return;
                    }


                    ps.setPosYProgress(newVal);
                }

                zenbetro.progressYChanges++;
                return;
            }

            // Slots 20 to 23 are the last four that honour the landscape flags; slots 20 and 21
            // share analog2XChanges.
            case 20: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXAnalog2 == newVal) {
                        return;
                    }


                    ps.setLandPosXAnalog2(newVal);
                } else {
                    if (ps.posXAnalog2 == newVal) {
                        return;
                    }


                    ps.setPosXAnalog2(newVal);
                }

                zenbetro.analog2XChanges++;
                return;
            }

            case 21: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosXAnalog2 == newVal) {
                        return;
                    }


                    ps.setLandPosXAnalog2(newVal);
                } else {
                    if (ps.posXAnalog2 == newVal) {
                        return;
                    }


                    ps.setPosXAnalog2(newVal);
                }

                zenbetro.analog2XChanges++;
                return;
            }

            // Slots 22 and 23 close the setter-based range; from slot 24 on, the direct-assignment
            // path is taken.
            case 22: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYAnalog2 == newVal) {
                        return;
                    }


                    ps.setLandPosYAnalog2(newVal);
                } else {
                    if (ps.posYAnalog2 == newVal) {
                        return;
                    }


                    ps.setPosYAnalog2(newVal);
                }

                zenbetro.analog2YChanges++;
                return;
            }

            case 23: {
                ClockSettings ps = zenbetro.settings;
                if (ps.landscapePositions && zenbetro.screenInLandscape) {
                    if (ps.landPosYAnalog2 == newVal) {
                        return;
                    }


                    ps.setLandPosYAnalog2(newVal);
                } else {
                    if (ps.posYAnalog2 == newVal) {
                        return;
                    }


                    ps.setPosYAnalog2(newVal);
                }

                zenbetro.analog2YChanges++;
                return;
            }

            case 24: {
                ClockSettings ps = zenbetro.settings;
                // Slots 24 to 28 assign the field directly instead of calling a setter. They also
                // set settingsDirty themselves.
                if (ps.analogPosX == newVal) {
                    return;
                }
                ps.analogPosX = newVal;
                // The flag is raised only after a real change, because equal values already
                // returned above. A repeated value leaves settingsDirty as it was, even if it was
                // false.
                zenbetro.settingsDirty = true;
                zenbetro.mainXChanges++;
                return;
            }

            // Slot 25 pairs with slot 24 and repeats its analogPosX write and mainXChanges count.
            case 25: {
                ClockSettings ps = zenbetro.settings;
                if (ps.analogPosX == newVal) {
                    return;
                }
                ps.analogPosX = newVal;
                zenbetro.settingsDirty = true;
                zenbetro.mainXChanges++;
                return;
            }

            // Slots 26 and 27 do the same for analogPosY, counted in mainYChanges.
            case 26: {
                ClockSettings ps = zenbetro.settings;
                if (ps.analogPosY == newVal) {
                    return;
                }
                ps.analogPosY = newVal;
                zenbetro.settingsDirty = true;
                zenbetro.mainYChanges++;
                return;
            }

            case 27: {
                ClockSettings ps = zenbetro.settings;
                if (ps.analogPosY == newVal) {
                    return;
                }
                ps.analogPosY = newVal;
                zenbetro.settingsDirty = true;
                zenbetro.mainYChanges++;
                return;
            }

            // Slot 28 writes verticalOffset, which has no landscape variant, and counts in
            // verticalOffsetChanges.
            case 28: {
                ClockSettings ps = zenbetro.settings;
                if (ps.verticalOffset == newVal) {
                    return;
                }
                ps.verticalOffset = newVal;
                zenbetro.settingsDirty = true;
                zenbetro.verticalOffsetChanges++;
                return;
            }


            // Reached by slot 28's partner and by every slot above 28 or below 0. All of them
            // update verticalOffset and verticalOffsetChanges.
            default: {
                ClockSettings ps = zenbetro.settings;
                // As in the numbered cases, an equal value returns before settingsDirty or the
                // counter is touched.
                if (ps.verticalOffset == newVal) {
                    return;
                }
                ps.verticalOffset = newVal;
                zenbetro.settingsDirty = true;
                zenbetro.verticalOffsetChanges++;
                return;
            }
        }
    }
}
