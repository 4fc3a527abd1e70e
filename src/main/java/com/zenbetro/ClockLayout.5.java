package com.zenbetro;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import unnamed.ClockHelper;
import unnamed.ClockSettings;
import unnamed.ClockItem;
import unnamed.ServiceLocator;
import unnamed.BitmapLoader;

public final class ClockLayout {

    /**
     * Returns "" for an empty zone id or when no service instance exists. Otherwise it returns
     * text that starts with spaces, ready to append after a clock label.
     */
    public static String formatZoneOffset(String zoneId) {
        if (zoneId.length() != 0) {
            OnLock_Service service = OnLock_Service.instance;
            if (service != null) {
                TimeZone timeZone = TimeZone.getTimeZone(zoneId);
                long now = System.currentTimeMillis();
                int localOffset = TimeZone.getDefault().getOffset(now);
                // whole hours between the zone and local time
                int hours = (timeZone.getOffset(now) - localOffset) / 3600000;
                String relative;
                if (hours > 0) {
                    if (hours == 1) {
                        relative = ClockHelper.getLocalizedString(service, "hour_ahead");
                    } else {
                        relative = String.format(ClockHelper.getLocalizedString(service, "hours_ahead"), hours);
                    }
                } else if (hours < 0) {
                    if (hours == -1) {
                        relative = ClockHelper.getLocalizedString(service, "hour_behind");
                    } else {
                        relative = String.format(ClockHelper.getLocalizedString(service, "hours_behind"), Math.abs(hours));
                    }
                } else {
                    relative = ClockHelper.getLocalizedString(service, "same_as_local");
                }
                String label = ClockHelper.getZoneLabel(service, zoneId, null);
                // Style 0 gives the label plus the relative offset. Style 1 gives the long zone
                // name. Any other value gives the short name.
                int style = zenbetro.settings.zoneLabelStyle;
                if (style != 0) {
                    if (style != 1) {
                        // The daylight flag is taken from the current date, so the name follows
                        // the zone's present season.
                        return " " + timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.SHORT);
                    }
                    return " " + timeZone.getDisplayName(timeZone.inDaylightTime(new Date()), TimeZone.LONG);
                }
                return "  " + label + ", " + relative;
            }
        }
        return "";
    }

    /**
     * Bounds are stored in 0..200 units of the screen size. For example, boundsX 100 on a 1080 px
     * width gives 540. No clamping is applied here.
     */
    public static void updateScaledBounds(boolean forUnlock) {
        int scaledW;
        int scaledH;
        if (forUnlock) {
            ClockSettings settings = zenbetro.settings;
            if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                // The alternate bounds are used only when both separatePolaroidLayout and
                // polaroidMode are on.
                scaledW = (int) ((settings.boundsAltX / 200f) * OnLock_Service.screenWidth);
                scaledH = (int) ((settings.boundsAltY / 200f) * OnLock_Service.screenHeight);
            } else {
                scaledW = (int) ((settings.boundsX / 200f) * OnLock_Service.screenWidth);
                scaledH = (int) ((settings.boundsY / 200f) * OnLock_Service.screenHeight);
            }
        } else {
            scaledW = (int) ((OnLock_Service.manualBoundsX / 200f) * OnLock_Service.screenWidth);
            scaledH = (int) ((OnLock_Service.manualBoundsY / 200f) * OnLock_Service.screenHeight);
        }
        OnLock_Service.scaledBoundsX = scaledW;
        OnLock_Service.scaledBoundsY = scaledH;
    }

    /**
     * While hideUntil is set and not yet passed, requests to show are dropped. Hide requests and
     * all other values always go through.
     */
    public static void setViewsVisibility(int visibilityVal) {
        if (visibilityVal == View.VISIBLE) {
            // hideUntil is cleared only once the current time is strictly past it.
            if (OnLock_Service.hideUntil != 0) {
                long elapsed = System.currentTimeMillis() - OnLock_Service.hideUntil;
                if (elapsed > 0) {
                    OnLock_Service.hideUntil = 0;
                } else {
                    return;
                }
            }
        }
        // In compact mode viewA and viewB are left as they are. The overlays below are still
        // updated.
        if (!zenbetro.settings.compactMode) {
            if (OnLock_Service.viewA != null) {
                OnLock_Service.viewA.setVisibility(visibilityVal);
            }
            if (OnLock_Service.viewB != null) {
                OnLock_Service.viewB.setVisibility(visibilityVal);
            }
        }
        if (OnLock_Service.primaryOverlay != null) OnLock_Service.primaryOverlay.setItemVisibility(visibilityVal);
        if (OnLock_Service.primaryOverlayAlt != null) OnLock_Service.primaryOverlayAlt.setItemVisibility(visibilityVal);
        if (OnLock_Service.secondaryOverlay != null) OnLock_Service.secondaryOverlay.setItemVisibility(visibilityVal);
        if (OnLock_Service.secondaryOverlayAlt != null) OnLock_Service.secondaryOverlayAlt.setItemVisibility(visibilityVal);
        if (OnLock_Service.tertiaryOverlay != null) OnLock_Service.tertiaryOverlay.setItemVisibility(visibilityVal);
        if (OnLock_Service.tertiaryOverlayAlt != null) OnLock_Service.tertiaryOverlayAlt.setItemVisibility(visibilityVal);
        if (OnLock_Service.quaternaryOverlay != null) OnLock_Service.quaternaryOverlay.setItemVisibility(visibilityVal);
        if (OnLock_Service.quaternaryOverlayAlt != null) OnLock_Service.quaternaryOverlayAlt.setItemVisibility(visibilityVal);
    }

    /**
     * Places the first item from the saved or alternate layout. The fourth, fifth and second
     * placers follow the same rules.
     */
    public static void placeFirstItem() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.firstItemX;
        int y = settings.firstItemY;
        if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
            x = settings.firstItemAltX;
            y = settings.firstItemAltY;
        }
        int range = settings.shiftRange;
        // Random.nextInt throws for a bound of zero or less, so the range > 0 check must stay
        // ahead of the shift.
        if (range > 0 && OnLock_Service.pixelShiftActive && !settings.compactMode) {
            Random random = OnLock_Service.random;
            int offsetX = random.nextInt(range);
            int currentRange = settings.shiftRange;
            x = ServiceLocator.applyShift(currentRange, 2, offsetX, x);
            int offsetY = random.nextInt(currentRange);
            y = ServiceLocator.applyShift(settings.shiftRange, 2, offsetY, y);
        }
        // The clamp runs after the shift, so jitter can never push the item outside 0..200, which
        // maps to the screen edges.
        if (x > 200) {
            x = 200;
        } else if (x < 0) {
            x = 0;
        }
        if (y > 200) {
            y = 200;
        } else if (y < 0) {
            y = 0;
        }
        // Positions are stored in 0..200 units and scaled to pixels here. For example, x = 150 on
        // a 1080 px width gives 810.
        OnLock_Service.firstItemPosX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.firstItemPosY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    /**
     * Each alternate value equals its base value plus 131072. When layoutNoLimits is on outside
     * compact mode, windowFlags is 256 higher than without it.
     */
    public static void updateWindowFlags() {
        ClockSettings settings = zenbetro.settings;
        boolean altFocusable = settings.altFocusableIm;
        OnLock_Service.passThroughWindowFlags = altFocusable ? 394040 : 262968;
        OnLock_Service.windowFlags = settings.layoutNoLimits && !settings.compactMode
                ? altFocusable ? 393768 : 262696
                : altFocusable ? 393512 : 262440;
        OnLock_Service.fullWindowFlags = altFocusable ? 394024 : 262952;
    }

    public static void placeSecondItem() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.secondItemX;
        int y = settings.secondItemY;
        if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
            x = settings.secondItemAltX;
            y = settings.secondItemAltY;
        }
        int range = settings.shiftRange;
        if (range > 0 && OnLock_Service.pixelShiftActive && !settings.compactMode) {
            Random random = OnLock_Service.random;
            int offsetX = random.nextInt(range);
            int currentRange = settings.shiftRange;
            x = ServiceLocator.applyShift(currentRange, 2, offsetX, x);
            int offsetY = random.nextInt(currentRange);
            y = ServiceLocator.applyShift(settings.shiftRange, 2, offsetY, y);
        }
        if (x > 200) {
            x = 200;
        } else if (x < 0) {
            x = 0;
        }
        if (y > 200) {
            y = 200;
        } else if (y < 0) {
            y = 0;
        }
        OnLock_Service.secondItemPosX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.secondItemPosY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    /**
     * The dial bitmap is loaded once and reused on later calls. The resulting pixel position is
     * written to dialPosX and dialPosY.
     */
    public static void updateDialOffset(OnLock_Service service) {
        if (OnLock_Service.dialBitmap == null) {
            OnLock_Service.dialBitmap = BitmapLoader.load(service, R.drawable.whitedial);
        }
        ClockSettings settings = zenbetro.settings;
        int x;
        int y;
        if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
            x = settings.dialAltX;
            y = settings.dialAltY;
        } else {
            x = settings.dialX;
            y = settings.dialY;
        }
        int range = settings.shiftRange;
        // Unlike the item placers, the dial is jittered whenever shiftRange > 0, regardless of
        // pixelShiftActive or compact mode.
        if (range > 0) {
            Random random = OnLock_Service.random;
            int offsetX = random.nextInt(range);
            int currentRange = settings.shiftRange;
            x = ServiceLocator.applyShift(currentRange, 2, offsetX, x);
            int offsetY = random.nextInt(currentRange);
            y = ServiceLocator.applyShift(settings.shiftRange, 2, offsetY, y);
        }
        if (x > 200) {
            x = 200;
        } else if (x < 0) {
            x = 0;
        }
        if (y > 200) {
            y = 200;
        } else if (y < 0) {
            y = 0;
        }
        int posX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        int posY = (int) (y / 200.0F * OnLock_Service.screenHeight);
        OnLock_Service.dialPosX = posX;
        OnLock_Service.dialPosY = posY;
    }

    public static void placeFifthItem() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.fifthItemX;
        int y = settings.fifthItemY;
        if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
            x = settings.fifthItemAltX;
            y = settings.fifthItemAltY;
        }
        int range = settings.shiftRange;
        if (range > 0 && OnLock_Service.pixelShiftActive && !settings.compactMode) {
            Random random = OnLock_Service.random;
            int offsetX = random.nextInt(range);
            int currentRange = settings.shiftRange;
            x = ServiceLocator.applyShift(currentRange, 2, offsetX, x);
            int offsetY = random.nextInt(currentRange);
            y = ServiceLocator.applyShift(settings.shiftRange, 2, offsetY, y);
        }
        if (x > 200) {
            x = 200;
        } else if (x < 0) {
            x = 0;
        }
        if (y > 200) {
            y = 200;
        } else if (y < 0) {
            y = 0;
        }
        OnLock_Service.fifthItemPosX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.fifthItemPosY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    public static void placeFourthItem() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.fourthItemX;
        int y = settings.fourthItemY;
        if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
            x = settings.fourthItemAltX;
            y = settings.fourthItemAltY;
        }
        int range = settings.shiftRange;
        if (range > 0 && OnLock_Service.pixelShiftActive && !settings.compactMode) {
            Random random = OnLock_Service.random;
            int offsetX = random.nextInt(range);
            int currentRange = settings.shiftRange;
            x = ServiceLocator.applyShift(currentRange, 2, offsetX, x);
            int offsetY = random.nextInt(currentRange);
            y = ServiceLocator.applyShift(settings.shiftRange, 2, offsetY, y);
        }
        if (x > 200) {
            x = 200;
        } else if (x < 0) {
            x = 0;
        }
        if (y > 200) {
            y = 200;
        } else if (y < 0) {
            y = 0;
        }
        OnLock_Service.fourthItemPosX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.fourthItemPosY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    /**
     * Touch handler for the dial. touchStartTime is 0 when idle, the press start time while a
     * press is active, and -1 to mute move handling. The return value is true only when a move is
     * throttled or a hold longer than 200 ms is released; every other event returns false.
     */
    public static boolean handleTouch(int action, MotionEvent ev, View view) {
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                long startTime = OnLock_Service.touchStartTime;
                // A new press only starts from the idle state or the muted state. A second pointer
                // going down during an active press only moves the down point.
                if (startTime == 0 || startTime == -1) {
                    OnLock_Service.touchStartTime = System.currentTimeMillis();
                    ViewPropertyAnimator vpa = view.animate();
                    if (vpa != null) {
                        vpa = vpa.scaleX(0.97f);
                        if (vpa != null) {
                            vpa = vpa.scaleY(0.97f);
                            if (vpa != null) {
                                vpa = vpa.setDuration(100);
                                if (vpa != null) vpa.start();
                            }
                        }
                    }
                    OnLock_Service.pressedDown = true;
                }
                OnLock_Service.downRawX = ev.getRawX();
                OnLock_Service.downRawY = ev.getRawY();
                OnLock_Service.dragStartPending = true;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                // throttle move handling
                if (System.currentTimeMillis() - OnLock_Service.lastMoveTime < OnLock_Service.codeByte) {
                    return true;
                }
                OnLock_Service.lastMoveTime = System.currentTimeMillis();
                long startTime = OnLock_Service.touchStartTime;
                // A start time of -1 turns move handling off until the next down or up resets it.
                if (startTime != -1) {
                    if (startTime == 0) {
                        OnLock_Service.touchStartTime = System.currentTimeMillis();
                        return false;
                    }
                    // A move within 500 ms of the last short tap refreshes the tap time and is
                    // ignored, so a second tap does not start a drag.
                    if (System.currentTimeMillis() - OnLock_Service.lastTapTime < 500) {
                        OnLock_Service.lastTapTime = System.currentTimeMillis();
                        return false;
                    }
                    // Dragging only starts after the press has been held for more than 200 ms, and
                    // never while the position is locked.
                    if (System.currentTimeMillis() - OnLock_Service.touchStartTime > 200 && !zenbetro.settings.positionLocked) {
                        // On the first move of a drag, the stored layout is refreshed from the
                        // down point and any earlier pending moves are committed. The dial drag is
                        // then measured from the dial's current offset to the screen centre.
                        if (OnLock_Service.dragStartPending) {
                            OnLock_Service.dragStartPending = false;
                            storeSliderPosition(OnLock_Service.downRawX, OnLock_Service.downRawY);
                            updateDialOffset(OnLock_Service.instance);
                            // This is the dial position relative to the screen centre. On a 1080
                            // px width with dialPosX 540, offsetX is 0.
                            float offsetX = -OnLock_Service.screenWidth / 2f + OnLock_Service.dialPosX;
                            float offsetY = -OnLock_Service.screenHeight / 2f + OnLock_Service.dialPosY;
                            applyPendingMove(true);
                            OnLock_Service.dialDragX = OnLock_Service.dialTranslateX - offsetX;
                            OnLock_Service.dialDragY = OnLock_Service.dialTranslateY - offsetY;
                        }
                        float x = ev.getRawX();
                        float y = ev.getRawY();
                        // Movement under 20 px on both axes during the first 500 ms counts as
                        // finger jitter, not a drag.
                        if (Math.abs(OnLock_Service.downRawX - x) < 20f && Math.abs(OnLock_Service.downRawY - y) < 20f) {
                            if (System.currentTimeMillis() - OnLock_Service.touchStartTime < 500) {
                                return false;
                            }
                        } else if (OnLock_Service.pressedDown) {
                            ViewPropertyAnimator vpa = view.animate();
                            if (vpa != null) {
                                vpa = vpa.scaleX(1f);
                                if (vpa != null) {
                                    vpa = vpa.scaleY(1f);
                                    if (vpa != null) {
                                        vpa = vpa.setDuration(100);
                                        if (vpa != null) vpa.start();
                                    }
                                }
                            }
                            OnLock_Service.pressedDown = false;
                        }
                        storeSliderPosition(x, y);
                        updateDialOffset(OnLock_Service.instance);
                        Context ctx = view.getContext();
                        placeDialBitmap(ctx, OnLock_Service.dialPosX, OnLock_Service.dialPosY);
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                // A release after 200 ms is treated as the end of a drag and consumed. A shorter
                // press records lastTapTime, which the 500 ms tap window above depends on.
                if (System.currentTimeMillis() - OnLock_Service.touchStartTime > 200) {
                    OnLock_Service.touchStartTime = 0;
                    OnLock_Service.lastTapTime = 0;
                    return true;
                }
                OnLock_Service.touchStartTime = 0;
                // Clearing touchStartTime returns the handler to idle for the next press.
                OnLock_Service.lastTapTime = System.currentTimeMillis();
                return false;
        }
        return false;
    }

    /**
     * Maps the face style setting to an internal code: 1 to 0, 2 to 2, 3 to 4, and 0 or any
     * unknown value to 3.
     */
    public static int getFaceStyle() {
        switch (zenbetro.settings.faceStyle) {
            case 0:
            default:
                return 3;
            case 1: return 0;
            case 2: return 2;
            case 3: return 4;
        }
    }

    /**
     * Converts pending pixel drags into the 0..200 layout units and adds them to the stored
     * positions. For example, a dialDragX of 54 px on a 1080 px wide screen adds 10 units. Results
     * are not clamped here.
     */
    public static void applyPendingMove(boolean forUnlock) {
        // Outside the unlock path, nothing is committed while a press is active (touchStartTime >
        // 0), so a drag in progress is not saved halfway.
        if (!forUnlock && OnLock_Service.touchStartTime > 0) return;
        if (OnLock_Service.clockDragX != 0 || OnLock_Service.clockDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            // In compact mode the clock uses the compact fields, chosen by polaroidMode alone. The
            // dial and items below are not stored at all in compact mode, but their drags are
            // still cleared.
            if (settings.compactMode) {
                if (OnLock_Service.polaroidMode) {
                    settings.compactClockAltX = (int) (OnLock_Service.clockDragX * 200 / OnLock_Service.screenWidth + settings.compactClockAltX);
                    zenbetro.settingsDirty = true;
                    zenbetro.xChangeCount++;
                    settings.compactClockAltY = (int) (OnLock_Service.clockDragY * 200 / OnLock_Service.screenHeight + settings.compactClockAltY);
                    zenbetro.settingsDirty = true;
                    zenbetro.yChangeCount++;
                } else {
                    settings.compactClockX = (int) (OnLock_Service.clockDragX * 200 / OnLock_Service.screenWidth + settings.compactClockX);
                    zenbetro.settingsDirty = true;
                    zenbetro.xChangeCount++;
                    settings.compactClockY = (int) (OnLock_Service.clockDragY * 200 / OnLock_Service.screenHeight + settings.compactClockY);
                    zenbetro.settingsDirty = true;
                    zenbetro.yChangeCount++;
                }
            } else {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.clockAltX = (int) (OnLock_Service.clockDragX * 200 / OnLock_Service.screenWidth + settings.clockAltX);
                    zenbetro.settingsDirty = true;
                    zenbetro.xChangeCount++;
                    settings.clockAltY = (int) (OnLock_Service.clockDragY * 200 / OnLock_Service.screenHeight + settings.clockAltY);
                    zenbetro.settingsDirty = true;
                    zenbetro.yChangeCount++;
                } else {
                    settings.setClockX((int) (OnLock_Service.clockDragX * 200 / OnLock_Service.screenWidth + settings.clockX));
                    settings.setClockY((int) (OnLock_Service.clockDragY * 200 / OnLock_Service.screenHeight + settings.clockY));
                }
            }
            // Drags are reset after commit so the same offset is never added twice.
            OnLock_Service.clockDragX = 0;
            OnLock_Service.clockDragY = 0;
        }
        if (OnLock_Service.dialDragX != 0 || OnLock_Service.dialDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            // The dial stores its offset through direct fields, and settingsDirty marks the
            // change. The clock and item branches call setters instead.
            if (!settings.compactMode) {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.dialAltX = (int) (OnLock_Service.dialDragX * 200 / OnLock_Service.screenWidth + settings.dialAltX);
                    zenbetro.settingsDirty = true;
                    settings.dialAltY = (int) (OnLock_Service.dialDragY * 200 / OnLock_Service.screenHeight + settings.dialAltY);
                    zenbetro.settingsDirty = true;
                } else {
                    settings.dialX = (int) (OnLock_Service.dialDragX * 200 / OnLock_Service.screenWidth + settings.dialX);
                    zenbetro.settingsDirty = true;
                    settings.dialY = (int) (OnLock_Service.dialDragY * 200 / OnLock_Service.screenHeight + settings.dialY);
                    zenbetro.settingsDirty = true;
                }
            }
            OnLock_Service.dialDragX = 0;
            OnLock_Service.dialDragY = 0;
        }
        if (OnLock_Service.firstItemDragX != 0 || OnLock_Service.firstItemDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.setFirstItemAltX((int) (OnLock_Service.firstItemDragX * 200 / OnLock_Service.screenWidth + settings.firstItemAltX));
                    settings.setFirstItemAltY((int) (OnLock_Service.firstItemDragY * 200 / OnLock_Service.screenHeight + settings.firstItemAltY));
                } else {
                    settings.setFirstItemX((int) (OnLock_Service.firstItemDragX * 200 / OnLock_Service.screenWidth + settings.firstItemX));
                    settings.setFirstItemY((int) (OnLock_Service.firstItemDragY * 200 / OnLock_Service.screenHeight + settings.firstItemY));
                }
            }
            OnLock_Service.firstItemDragX = 0;
            OnLock_Service.firstItemDragY = 0;
        }
        if (OnLock_Service.secondItemDragX != 0 || OnLock_Service.secondItemDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.setSecondItemAltX((int) (OnLock_Service.secondItemDragX * 200 / OnLock_Service.screenWidth + settings.secondItemAltX));
                    settings.setSecondItemAltY((int) (OnLock_Service.secondItemDragY * 200 / OnLock_Service.screenHeight + settings.secondItemAltY));
                } else {
                    settings.setSecondItemX((int) (OnLock_Service.secondItemDragX * 200 / OnLock_Service.screenWidth + settings.secondItemX));
                    settings.setSecondItemY((int) (OnLock_Service.secondItemDragY * 200 / OnLock_Service.screenHeight + settings.secondItemY));
                }
            }
            OnLock_Service.secondItemDragX = 0;
            OnLock_Service.secondItemDragY = 0;
        }
        if (OnLock_Service.thirdItemDragX != 0 || OnLock_Service.thirdItemDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.setThirdItemAltX((int) (OnLock_Service.thirdItemDragX * 200 / OnLock_Service.screenWidth + settings.thirdItemAltX));
                    settings.setThirdItemAltY((int) (OnLock_Service.thirdItemDragY * 200 / OnLock_Service.screenHeight + settings.thirdItemAltY));
                } else {
                    settings.setThirdItemX((int) (OnLock_Service.thirdItemDragX * 200 / OnLock_Service.screenWidth + settings.thirdItemX));
                    settings.setThirdItemY((int) (OnLock_Service.thirdItemDragY * 200 / OnLock_Service.screenHeight + settings.thirdItemY));
                }
            }
            OnLock_Service.thirdItemDragX = 0;
            OnLock_Service.thirdItemDragY = 0;
        }
        if (OnLock_Service.fourthItemDragX != 0 || OnLock_Service.fourthItemDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.setFourthItemAltX((int) (OnLock_Service.fourthItemDragX * 200 / OnLock_Service.screenWidth + settings.fourthItemAltX));
                    settings.setFourthItemAltY((int) (OnLock_Service.fourthItemDragY * 200 / OnLock_Service.screenHeight + settings.fourthItemAltY));
                } else {
                    settings.setFourthItemX((int) (OnLock_Service.fourthItemDragX * 200 / OnLock_Service.screenWidth + settings.fourthItemX));
                    settings.setFourthItemY((int) (OnLock_Service.fourthItemDragY * 200 / OnLock_Service.screenHeight + settings.fourthItemY));
                }
            }
            OnLock_Service.fourthItemDragX = 0;
            OnLock_Service.fourthItemDragY = 0;
        }
        if (OnLock_Service.fifthItemDragX != 0 || OnLock_Service.fifthItemDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.separatePolaroidLayout && OnLock_Service.polaroidMode) {
                    settings.setFifthItemAltX((int) (OnLock_Service.fifthItemDragX * 200 / OnLock_Service.screenWidth + settings.fifthItemAltX));
                    settings.setFifthItemAltY((int) (OnLock_Service.fifthItemDragY * 200 / OnLock_Service.screenHeight + settings.fifthItemAltY));
                } else {
                    settings.setFifthItemX((int) (OnLock_Service.fifthItemDragX * 200 / OnLock_Service.screenWidth + settings.fifthItemX));
                    settings.setFifthItemY((int) (OnLock_Service.fifthItemDragY * 200 / OnLock_Service.screenHeight + settings.fifthItemY));
                }
            }
            OnLock_Service.fifthItemDragX = 0;
            OnLock_Service.fifthItemDragY = 0;
        }
    }

}
