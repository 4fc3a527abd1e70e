package com.zenbetro;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import unnamed.GlyphCacheEntry;
import unnamed.LayoutFlags;
import unnamed.ClockSettings;
import unnamed.ServiceLocator;
import unnamed.ClockView;

/**
 * Positions the clock's floating windows. Window coordinates here are offsets of a window's centre
 * from the screen centre, so each method turns a top-left margin into such an offset before
 * clamping, shifting and anchoring it.
 */
public final class ClockLayout {

    /**
     * Places the type 4 element. The order of steps matters: clamp, then vertical shift, then
     * anchoring. An anchored window takes its x and y from the anchor alone, so it is neither
     * clamped nor shifted.
     */
    public final void placeTypeFourWindow(int leftMargin, int topMargin) {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        ClockSettings clockSettings = zenbetro.settings;
        int style = clockSettings.typeFourStyle;
        // Anchor 1 uses the primary style and anchors 2 to 4 use the secondary style. Any other
        // anchor value keeps typeFourStyle. A resulting style of 0 hides the window below.
        switch (clockSettings.typeFourAnchor) {
            case 1:
                style = clockSettings.primaryStyle;
                break;
            case 2: /* fallthrough */
            case 3: /* fallthrough */
            case 4:
                style = clockSettings.secondaryStyle;
                break;
        }
        ArrayList<GlyphCacheEntry> arrayList = OnLock_Service.clockElements;
        GlyphCacheEntry glyphCacheEntry = null;
        int index = 0;
        // Only the first entry of type 4 is used. If there is none, the method returns without
        // adding, moving or removing anything.
        while (true) {
            if (index >= arrayList.size()) {
                break;
            } else if (arrayList.get(index).type == 4) {
                glyphCacheEntry = (GlyphCacheEntry) arrayList.get(index);
                break;
            } else {
                index++;
            }
        }
        if (glyphCacheEntry != null) {
            int width = glyphCacheEntry.width;
            int height = glyphCacheEntry.height;
            // A zero size or zero style hides the element. removeView throws when the view was
            // never added, so that exception is ignored and the hidden case always returns.
            if (width <= 0 || height <= 0 || style == 0) {
                try {
                    ClockView clockView = OnLock_Service.typeFourView;
                    windowManager.removeView(clockView);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } else {
                WindowManager.LayoutParams layoutParams;
                // 2038 is TYPE_APPLICATION_OVERLAY, the overlay type required from API 26 on.
                // Older versions use 2006, TYPE_SYSTEM_OVERLAY. The format -3 is
                // PixelFormat.TRANSLUCENT.
                if (Build.VERSION.SDK_INT >= 26) {
                    clockSettings = zenbetro.settings;
                    layoutParams = new WindowManager.LayoutParams(width, height, 2038, clockSettings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(layoutParams);
                    }
                } else {
                    clockSettings = zenbetro.settings;
                    layoutParams = new WindowManager.LayoutParams(width, height, 2006, clockSettings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(layoutParams);
                    }
                }
                // Converts a top-left margin to a centre offset. For example, screenWidth 1080,
                // leftMargin 100 and width 200 give 100 - 540 + 100 = -340, plus typeFourOffsetX.
                layoutParams.x = (int) (leftMargin + ((-OnLock_Service.screenWidth) / 2) + (width / 2) + OnLock_Service.typeFourOffsetX);
                layoutParams.y = (int) (topMargin + ((-OnLock_Service.screenHeight) / 2) + (height / 2) + OnLock_Service.typeFourOffsetY);
                // The centre may move at most width/4 past either side edge, so up to a quarter of
                // the window can leave the screen. For example, screenWidth 1080 and width 200
                // allow x from -490 to 490. The minimum is only tested when x is not above the
                // maximum.
                if (!clockSettings.allowOffscreen) {
                    int maxX = (OnLock_Service.screenWidth / 2) - (width / 4);
                    if (layoutParams.x > maxX) {
                        layoutParams.x = maxX;
                    } else {
                        int minX = ((-OnLock_Service.screenWidth) / 2) + (width / 4);
                        if (layoutParams.x < minX) {
                            layoutParams.x = minX;
                        }
                    }
                }
                // At the bottom a quarter of the height may go off screen. At the top, the minimum
                // of -screenHeight/2 + height/2 keeps the whole window on screen.
                if (!clockSettings.allowOffscreen) {
                    int maxY = (OnLock_Service.screenHeight / 2) - (height / 4);
                    if (layoutParams.y > maxY) {
                        layoutParams.y = maxY;
                    } else {
                        int minY = ((-OnLock_Service.screenHeight) / 2) + (height / 2);
                        if (layoutParams.y < minY) {
                            layoutParams.y = minY;
                        }
                    }
                }
                // Applied after clamping, so it can push the window past the bounds. A
                // verticalShift of 25 means no shift. For example, 45 with screenHeight 2000 gives
                // 20 / 200 * 2000 = 200 px downward.
                layoutParams.y += (int) ((clockSettings.verticalShift - 25) / 200.0f * (float) OnLock_Service.screenHeight);
                // Anchored modes place the window relative to an already placed element
                switch (clockSettings.typeFourAnchor) {
                    // Sits beside element 0 on the same row: the anchor's centre plus half of
                    // anchor.x plus half of this window's width.
                    case 1: {
                        Point anchor = measureElement(OnLock_Service.instance, 0);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.typeZeroX + width / 2;
                        layoutParams.y = (int) OnLock_Service.typeZeroY;
                        // When type 5 uses the same anchor it computes the same base position.
                        // Type 4 is therefore moved by element 5's measured x so the two do not
                        // sit on top of each other.
                        if (clockSettings.typeFiveAnchor == clockSettings.typeFourAnchor) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                    case 2: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.typeOneX + width / 2;
                        layoutParams.y = (int) OnLock_Service.typeOneY;
                        if (clockSettings.typeFiveAnchor == clockSettings.typeFourAnchor) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                    // Sits below element 1: half of anchor.y plus half of this window's height
                    // below the anchor's centre.
                    case 3: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.typeOneX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.typeOneY) + (height / 2);
                        if (clockSettings.typeFiveAnchor == clockSettings.typeFourAnchor) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                    case 4: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.typeOneX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.typeOneY) + (height / 2);
                        // Anchor 4 is one further row down than anchor 3, lower by this window's
                        // own height.
                        layoutParams.y += height;
                        if (clockSettings.typeFiveAnchor == clockSettings.typeFourAnchor) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                }
                // Stored before either placement path, so the value is kept even when the
                // container path returns early.
                OnLock_Service.typeFourX = layoutParams.x;
                OnLock_Service.typeFourY = layoutParams.y;
                // Inside the attached container the view is laid out with the raw margins. The
                // centre-based window parameters computed above are then not applied.
                if (OnLock_Service.useContainer && OnLock_Service.containerAttached) {
                    ClockView clockView = OnLock_Service.typeFourView;
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    updateFullscreenLayout(clockView, layoutParams2);
                    return;
                }
                ClockView clockView2 = OnLock_Service.typeFourView;
                updateOrAddWindow(windowManager, clockView2, layoutParams);
                return;
            }
        }
    }

    /**
     * Places the type 1 element using the same steps as type 4. The only anchor option is
     * placement directly below element 0.
     */
    public final void placeTypeOneWindow(int leftMargin, int topMargin) {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        ClockSettings clockSettings = zenbetro.settings;
        // Unlike types 4 and 5 there is no style of its own. typeOneUsesPrimary chooses between
        // the two shared styles.
        int style = clockSettings.typeOneUsesPrimary ? clockSettings.primaryStyle : clockSettings.secondaryStyle;
        ArrayList<GlyphCacheEntry> arrayList = OnLock_Service.clockElements;
        GlyphCacheEntry glyphCacheEntry = null;
        int index = 0;
        while (true) {
            if (index >= arrayList.size()) {
                break;
            } else if (arrayList.get(index).type == 1) {
                glyphCacheEntry = (GlyphCacheEntry) arrayList.get(index);
                break;
            } else {
                index++;
            }
        }
        if (glyphCacheEntry != null) {
            int width = glyphCacheEntry.width;
            int height = glyphCacheEntry.height;
            if (width <= 0 || height <= 0 || style == 0) {
                try {
                    ClockView clockView = OnLock_Service.typeOneView;
                    windowManager.removeView(clockView);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } else {
                WindowManager.LayoutParams layoutParams;
                if (Build.VERSION.SDK_INT >= 26) {
                    clockSettings = zenbetro.settings;
                    layoutParams = new WindowManager.LayoutParams(width, height, 2038, clockSettings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(layoutParams);
                    }
                } else {
                    clockSettings = zenbetro.settings;
                    layoutParams = new WindowManager.LayoutParams(width, height, 2006, clockSettings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(layoutParams);
                    }
                }
                layoutParams.x = (int) (leftMargin + ((-OnLock_Service.screenWidth) / 2) + (width / 2) + OnLock_Service.typeOneOffsetX);
                layoutParams.y = (int) (topMargin + ((-OnLock_Service.screenHeight) / 2) + (height / 2) + OnLock_Service.typeOneOffsetY);
                if (!clockSettings.allowOffscreen) {
                    int maxX = (OnLock_Service.screenWidth / 2) - (width / 4);
                    if (layoutParams.x > maxX) {
                        layoutParams.x = maxX;
                    } else {
                        int minX = ((-OnLock_Service.screenWidth) / 2) + (width / 4);
                        if (layoutParams.x < minX) {
                            layoutParams.x = minX;
                        }
                    }
                }
                if (!clockSettings.allowOffscreen) {
                    int maxY = (OnLock_Service.screenHeight / 2) - (height / 4);
                    if (layoutParams.y > maxY) {
                        layoutParams.y = maxY;
                    } else {
                        int minY = ((-OnLock_Service.screenHeight) / 2) + (height / 2);
                        if (layoutParams.y < minY) {
                            layoutParams.y = minY;
                        }
                    }
                }
                layoutParams.y += (int) ((clockSettings.verticalShift - 25) / 200.0f * (float) OnLock_Service.screenHeight);
                // Replaces the clamped and shifted position entirely.
                if (clockSettings.typeOneAnchored) {
                    Point anchor = measureElement(OnLock_Service.instance, 0);
                    layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.typeZeroX, width / 2);
                    layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.typeZeroY) + (height / 2);
                }
                // typeOneX and typeOneY are read by the anchored modes of types 4 and 5, so this
                // method must run before theirs.
                OnLock_Service.typeOneX = layoutParams.x;
                OnLock_Service.typeOneY = layoutParams.y;
                if (OnLock_Service.useContainer && OnLock_Service.containerAttached) {
                    ClockView clockView = OnLock_Service.typeOneView;
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    updateFullscreenLayout(clockView, layoutParams2);
                    return;
                }
                ClockView clockView2 = OnLock_Service.typeOneView;
                updateOrAddWindow(windowManager, clockView2, layoutParams);
                return;
            }
        }
    }

    /**
     * Places the clock widget at a screen edge. measureElement(…, 0).y is used for the width and
     * its x for the height.
     */
    public final void placeClockWidget() {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        Point size = measureElement(OnLock_Service.instance, 0);
        int sizeY = size.y;
        int sizeX = size.x;
        ClockSettings gs = zenbetro.settings;
        // widgetSide 1 puts the centre half a width from the left edge. Any other value puts it
        // half a width from the right edge.
        int left = gs.widgetSide == 1 ? (sizeY / 2) : OnLock_Service.screenWidth - (sizeY / 2);
        // Simplifies to widgetPosition / 200 of the screen height. For example, widgetPosition 100
        // with screenHeight 2000 gives top 1000.
        int top = (int) (OnLock_Service.screenHeight - (200 - gs.widgetPosition) / 200.0f * (float) OnLock_Service.screenHeight);

        // A zero measurement falls back to 1/200 of the screen so the window never has size 0. For
        // example, screenWidth 1080 gives 5.
        int width = sizeY == 0 ? (int) (((float) OnLock_Service.screenWidth) / 200.0f) : sizeY;
        int height = sizeX == 0 ? (int) (((float) OnLock_Service.screenHeight) / 200.0f) : sizeX;

        WindowManager.LayoutParams layoutParams;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            int windowType = 2038;
            layoutParams = new WindowManager.LayoutParams(
                    width, height, windowType, gs.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);

            if (sdkInt >= 30) {
                layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(layoutParams);
            }
        } else {
            // 2002 is TYPE_PHONE, used before API 26.
            int windowType = 2002;
            layoutParams = new WindowManager.LayoutParams(
                    width, height, windowType, gs.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);

            if (sdkInt >= 30) {
                layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(layoutParams);
            }
        }

        // left and top already name the centre, so no half-size term is added here.
        layoutParams.x = left + ((-OnLock_Service.screenWidth) / 2);
        layoutParams.y = top + ((-OnLock_Service.screenHeight) / 2);
        layoutParams.y += (int) ((gs.verticalShift - 25) / 200.0f * (float) OnLock_Service.screenHeight);

        // updateViewLayout throws while the view is not yet attached. In that case it is added
        // instead, and failures of both calls are ignored.
        try {
            windowManager.updateViewLayout(OnLock_Service.widgetHolder.view, layoutParams);
            return;
        } catch (Exception ignored) {
        }

        try {
            windowManager.addView(OnLock_Service.widgetHolder.view, layoutParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Places the type 5 element with the same anchor rules as type 4. It applies no extra shift
     * for a shared anchor because type 4 moves aside instead.
     */
    public final void placeTypeFiveWindow(int leftMargin, int topMargin) {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        ClockSettings clockSettings = zenbetro.settings;
        int style = clockSettings.typeFiveStyle;
        switch (clockSettings.typeFiveAnchor) {
            case 1:
                style = clockSettings.primaryStyle;
                break;
            case 2: /* fallthrough */
            case 3: /* fallthrough */
            case 4:
                style = clockSettings.secondaryStyle;
                break;
        }
        ArrayList<GlyphCacheEntry> arrayList = OnLock_Service.clockElements;
        GlyphCacheEntry glyphCacheEntry = null;
        int index = 0;
        while (true) {
            if (index >= arrayList.size()) {
                break;
            } else if (arrayList.get(index).type == 5) {
                glyphCacheEntry = (GlyphCacheEntry) arrayList.get(index);
                break;
            } else {
                index++;
            }
        }
        if (glyphCacheEntry != null) {
            int width = glyphCacheEntry.width;
            int height = glyphCacheEntry.height;
            if (width <= 0 || height <= 0 || style == 0) {
                try {
                    ClockView clockView = OnLock_Service.typeFiveView;
                    windowManager.removeView(clockView);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            } else {
                WindowManager.LayoutParams layoutParams;
                if (Build.VERSION.SDK_INT >= 26) {
                    clockSettings = zenbetro.settings;
                    layoutParams = new WindowManager.LayoutParams(width, height, 2038, clockSettings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(layoutParams);
                    }
                } else {
                    clockSettings = zenbetro.settings;
                    layoutParams = new WindowManager.LayoutParams(width, height, 2006, clockSettings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(layoutParams);
                    }
                }
                layoutParams.x = (int) (leftMargin + ((-OnLock_Service.screenWidth) / 2) + (width / 2) + OnLock_Service.typeFiveOffsetX);
                layoutParams.y = (int) (topMargin + ((-OnLock_Service.screenHeight) / 2) + (height / 2) + OnLock_Service.typeFiveOffsetY);
                if (!clockSettings.allowOffscreen) {
                    int maxX = (OnLock_Service.screenWidth / 2) - (width / 4);
                    if (layoutParams.x > maxX) {
                        layoutParams.x = maxX;
                    } else {
                        int minX = ((-OnLock_Service.screenWidth) / 2) + (width / 4);
                        if (layoutParams.x < minX) {
                            layoutParams.x = minX;
                        }
                    }
                }
                if (!clockSettings.allowOffscreen) {
                    int maxY = (OnLock_Service.screenHeight / 2) - (height / 4);
                    if (layoutParams.y > maxY) {
                        layoutParams.y = maxY;
                    } else {
                        int minY = ((-OnLock_Service.screenHeight) / 2) + (height / 2);
                        if (layoutParams.y < minY) {
                            layoutParams.y = minY;
                        }
                    }
                }
                layoutParams.y += (int) ((clockSettings.verticalShift - 25) / 200.0f * (float) OnLock_Service.screenHeight);
                switch (clockSettings.typeFiveAnchor) {
                    case 1: {
                        Point anchor = measureElement(OnLock_Service.instance, 0);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.typeZeroX + width / 2;
                        layoutParams.y = (int) OnLock_Service.typeZeroY;
                        break;
                    }
                    case 2: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.typeOneX + width / 2;
                        layoutParams.y = (int) OnLock_Service.typeOneY;
                        break;
                    }
                    case 3: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.typeOneX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.typeOneY) + (height / 2);
                        break;
                    }
                    case 4: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.typeOneX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.typeOneY) + (height / 2);
                        layoutParams.y += height;
                        break;
                    }
                }
                OnLock_Service.typeFiveX = layoutParams.x;
                OnLock_Service.typeFiveY = layoutParams.y;
                if (OnLock_Service.useContainer && OnLock_Service.containerAttached) {
                    ClockView clockView2 = OnLock_Service.typeFiveView;
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    updateFullscreenLayout(clockView2, layoutParams2);
                    return;
                }
                ClockView clockView3 = OnLock_Service.typeFiveView;
                updateOrAddWindow(windowManager, clockView3, layoutParams);
                return;
            }
        }
    }

    /**
     * Recomputes all offsets and repositions every window. clearAfterwards additionally calls
     * clearCaches at the end.
     */
    public final void refreshAllWindows(boolean clearAfterwards) {
        // Without a running service instance there is no context for the window manager, so
        // nothing is done.
        if (OnLock_Service.instance != null) {
            updateWidget(OnLock_Service.instance);
            setHandPositions(true);
            refreshDial(OnLock_Service.instance);
            if (zenbetro.settings.scaledMode) {
                updateScaledBounds(true);
            }
            // The offset updates run before any placement because the placement methods read the
            // fields they set.
            updateFirstOffsets();
            updateSecondOffsets();
            computePrimaryHandOffsets();
            updateFourthOffsets();
            updateThirdOffsets();
            computeSecondaryHandOffsets();
            applyPendingMove(false);
            WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
            int width = getDialWidth();

            // A dial width of 0 takes the dial views off the screen. Placement of the other
            // windows still continues.
            if (width == 0) {
                ClockView clockView = OnLock_Service.dialView;
                if (clockView != null) {
                    try {
                        // removeView throws IllegalArgumentException for a view that is not
                        // attached. That is an expected state here.
                        windowManager.removeView(clockView);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }

            if (width == 0) {
                try {
                    ClockView clockView2 = OnLock_Service.dialOverlayView;
                    windowManager.removeView(clockView2);
                } catch (Exception ignored) {
                }
            }

            WindowManager.LayoutParams layoutParams;
            int windowType;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                windowType = 2038;
                layoutParams = new WindowManager.LayoutParams(width, width, windowType, OnLock_Service.dialWindowFlags, -3);
                if (sdkInt >= 30) {
                    layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());

                    LayoutFlags.applyInsets(layoutParams);
                }
            } else {
                windowType = 2006;
                layoutParams = new WindowManager.LayoutParams(width, width, windowType, OnLock_Service.dialWindowFlags, -3);
                if (sdkInt >= 30) {
                    layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                    LayoutFlags.applyInsets(layoutParams);
                }
            }
            ClockSettings clockSettings = zenbetro.settings;
            layoutParams.x = -OnLock_Service.screenWidth / 2 + OnLock_Service.dialLeft + width / 2;
            layoutParams.y = -OnLock_Service.screenHeight / 2 + OnLock_Service.dialTop + width / 2;
            layoutParams.y += (int) ((clockSettings.verticalShift - 25) / 200.0f * (float) OnLock_Service.screenHeight);
            placeOverlayWindow(OnLock_Service.dialLeft, OnLock_Service.dialTop);
            placeSecondOverlayWindow(OnLock_Service.faceLeft, OnLock_Service.faceTop);
            placeClockFace(OnLock_Service.faceLeft, OnLock_Service.faceTop);
            if (clockSettings.scaledMode) {
                updatePosition(OnLock_Service.scaledLeft, OnLock_Service.scaledTop);
            } else {
                updatePosition(OnLock_Service.dialLeft, OnLock_Service.dialTop);
            }
            placeDialBitmap(OnLock_Service.instance, OnLock_Service.bitmapLeft, OnLock_Service.bitmapTop);
            placeClockWidget();
            placeTypeZeroWidget(OnLock_Service.typeZeroLeft, OnLock_Service.typeZeroTop);
            // Must follow placeTypeZeroWidget and precede types 4 and 5. Type 1 reads typeZeroX
            // and typeZeroY, and types 4 and 5 read the typeOneX and typeOneY stored here. Type 4
            // must precede type 5.
            placeTypeOneWindow(OnLock_Service.typeOneLeft, OnLock_Service.typeOneTop);
            placeTypeFourWindow(OnLock_Service.typeFourLeft, OnLock_Service.typeFourTop);
            placeTypeFiveWindow(OnLock_Service.typeFiveLeft, OnLock_Service.typeFiveTop);
            placeExtraWindow(OnLock_Service.extraLeft, OnLock_Service.extraTop);
            if (clearAfterwards) {
                clearCaches();
            }
        }
    }
}
