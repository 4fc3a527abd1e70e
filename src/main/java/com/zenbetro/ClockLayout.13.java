package com.zenbetro;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;
import unnamed.ClockSettings;
import unnamed.LayoutFlags;
import unnamed.MiscUtils;
import unnamed.OverlayView;

/**
 * ClockLayout — the graphics/layout engine for the ZenbeTro clock overlay.
 */
public final class ClockLayout {

    // ---- Public entry point ----

    public final void setVisible(Context context, boolean visible) {
        // Set first, because the branch below reads flagD rather than the visible argument.
        OnLock_Service.flagD = visible;
        notifyColorListeners();
        if (OnLock_Service.timeStampA2 != 0L) {
            OnLock_Service.timeStampA2 = 0L;
        }

        OnLock_Service.countQ++;
        // Raised before the widget update below, so that update runs with needsRedraw already
        // true.
        ClockWidgetProvider.needsRedraw = true;
        updateNotification(context);
        {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            ComponentName component = new ComponentName(context, ClockWidgetProviderHide.class);
            int[] ids = widgetManager.getAppWidgetIds(component);
            // getAppWidgetIds may return null, so widgets are updated only when an array comes
            // back.
            if (ids != null) {
                MiscUtils.updateWidgets(context, widgetManager, ids);
            }
        }

        // When shown and flagP2 is clear, the overlays are removed and the time is recorded. In
        // every other case they are laid out again.
        if (OnLock_Service.flagD && !OnLock_Service.flagP2) {
            removeOverlays(true, false);
            OnLock_Service.timeStampA3 = System.currentTimeMillis();

            if (OnLock_Service.holderF != null) {
                OnLock_Service.holderF.setState(8);
            }
            if (OnLock_Service.holderG != null) {
                OnLock_Service.holderG.setState(8);
            }
        } else {
            refreshOverlay();
        }

        zenbetro.updateCounter++;
    }

    // ---- Main refresh routine ----

    public final void refreshOverlay() {
        // The service instance is the Context used to get the WindowManager below. Without it,
        // nothing is laid out.
        if (OnLock_Service.instance == null) {
            return;
        }

        setHandPositions(true);
        {
            OnLock_Service service = OnLock_Service.instance;
            updateDialOffset(service);
        }

        placeOverlayWindow(OnLock_Service.countN1, OnLock_Service.countO1);
        placeSecondOverlayWindow(OnLock_Service.countB1, OnLock_Service.countC1);
        placeClockFace(OnLock_Service.countB1, OnLock_Service.countC1);

        int screenHeight;
        int widthUnit;
        int heightUnit;

        ClockSettings settings = zenbetro.clockSettings;
        if (settings.pairedHands) {
            updateScaledBounds(true);
            updatePosition(OnLock_Service.countP1, OnLock_Service.countQ1);
        } else {
            updatePosition(OnLock_Service.countN1, OnLock_Service.countO1);
        }

        {
            OnLock_Service service = OnLock_Service.instance;
            placeDialBitmap(service, OnLock_Service.countX1, OnLock_Service.countY1);
        }

        {
            Context ctx = OnLock_Service.instance;
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

            if (wm != null) {
                widthUnit = OnLock_Service.countR0 / 12;
                heightUnit = OnLock_Service.countQ0 / 12;
                {
                    // size is the larger of the two twelfths. For example, countR0 = 2400 and
                    // countQ0 = 1080 give units of 200 and 90, so size = 200.
                    int size = (widthUnit > heightUnit) ? (OnLock_Service.countR0 / 12) : heightUnit;
                    int halfScreenW = OnLock_Service.countQ0 / 2;
                    // With size 200 and countR0 2400, yOffset is 2400 - 340 = 2060.
                    int yOffset = OnLock_Service.countR0 - (int) (size * 1.7);

                    int sdkInt = Build.VERSION.SDK_INT;
                    WindowManager.LayoutParams lp;

                    // 2038 = TYPE_APPLICATION_OVERLAY (API 26+), 2002 = TYPE_PHONE on older releases
                    if (sdkInt >= 26) {
                        // -3 is PixelFormat.TRANSLUCENT.
                        lp = new WindowManager.LayoutParams(
                                size, size,
                                2038,
                                OnLock_Service.colorS2,
                                -3
                        );
                        if (sdkInt >= 30) {
                            lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                            LayoutFlags.applyFitFlags(lp);
                        }
                    } else {
                        lp = new WindowManager.LayoutParams(
                                size, size,
                                2002,
                                OnLock_Service.colorS2,
                                -3
                        );
                        if (sdkInt >= 30) {
                            lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                            LayoutFlags.applyFitFlags(lp);
                        }
                    }

                    // Both terms equal countQ0 / 2, so x always evaluates to 0.
                    lp.x = -(OnLock_Service.countQ0 / 2) + halfScreenW;
                    screenHeight = OnLock_Service.countR0;
                    int sliderOffset = settings.sliderValue;
                    // A slider value of 25 adds no shift, and each unit above or below it moves y
                    // by 1/200 of screenHeight. With screenHeight 2400 and yOffset 2060, slider 25
                    // gives y = 860 and slider 125 gives y = 2060.
                    lp.y = -(screenHeight / 2) + yOffset + (int) ((float) (sliderOffset - 25) / 200.0F * (float) screenHeight);

                    // When overlayMode is 0, these layout params are built but never applied.
                    if (settings.overlayMode != 0) {
                        OverlayView v1 = OnLock_Service.holderT != null ? OnLock_Service.holderT.overlay : null;
                        if (v1 != null) {
                            updateWindowLayout(wm, v1, lp);
                        }

                        OverlayView v2 = OnLock_Service.holderU != null ? OnLock_Service.holderU.overlay : null;
                        if (v2 != null) {
                            updateWindowLayout(wm, v2, lp);
                        }
                    }
                }
            }
        }

        placeClockWidget();
        updateFirstOffsets();
        updateSecondOffsets();
        computePrimaryHandOffsets();
        updateThirdOffsets();
        updateFourthOffsets();
        computeSecondaryHandOffsets();

        placeTypeZeroWidget(OnLock_Service.countR1, OnLock_Service.countS1);
        placeTypeOneWindow(OnLock_Service.countT1, OnLock_Service.countU1);
        placeTypeFourWindow(OnLock_Service.countV1, OnLock_Service.countW1);
        placeTypeFiveWindow(OnLock_Service.countX1b, OnLock_Service.countY1b);
        placeTypeThreeWindow(OnLock_Service.countZ1, OnLock_Service.countA1);

        updateViewVisibility(settings.showBackground, true);
    }

}
