package com.zenbetro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import java.util.Calendar;
import unnamed.AnimatorHolder;
import unnamed.ClockSettings;
import unnamed.ClockView;
import unnamed.GlyphCacheEntry;
import unnamed.LayoutFlags;
import unnamed.OverlayView;
import unnamed.ServiceLocator;

/**
 * Positions the clock's overlay windows. Window x/y are offsets from the screen centre, and every
 * computed position is also stored on OnLock_Service.
 */
public final class ClockLayout {

    public static void placeClockFace(int x, int y) {
        if (OnLock_Service.holderY != null) {
            WindowManager wm = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
            int minMargin = getDialWidth();
            int size = getSecondaryDialWidth();

            ClockSettings s = zenbetro.settings;
            int width, height;
            if (s.fixedHands) {
                if (OnLock_Service.isLandscape) {
                    // Settings are in units of 1/200 of the screen, so 200 spans the whole screen.
                    // For example, 50 on a 1080 px wide screen gives 1080 * 50 / 200 = 270 px.
                    width = (OnLock_Service.screenWidth * s.handWidthLandscape) / 200;
                    height = (OnLock_Service.screenHeight * s.handHeightLandscape) / 200;
                } else {
                    width = (OnLock_Service.screenWidth * s.handWidthPortrait) / 200;
                    height = (OnLock_Service.screenHeight * s.handHeightPortrait) / 200;
                }
                // Integer division can round a small setting down to zero. Fall back to 1/200 of
                // the screen (5 px on 1080). On a screen narrower than 200 px this is still zero,
                // and the hands are removed below.
                if (width == 0) width = (int) ((float) OnLock_Service.screenWidth / 200f);
                if (height == 0) height = (int) ((float) OnLock_Service.screenHeight / 200f);
                // Fixed hands have their own size, so no dial margin applies when clamping y.
                minMargin = 0;
            } else {
                width = size; height = size;
            }

            // A zero size removes all four hand windows. Each removal ignores failure because a
            // view may not be attached.
            if (width == 0 || height == 0) {
                try { wm.removeView(OnLock_Service.holderZ.view); } catch (Exception unused) {}
                try { wm.removeView(OnLock_Service.holderY.view); } catch (Exception unused) {}
                try { wm.removeView(OnLock_Service.holderD0.view); } catch (Exception unused) {}
                try { wm.removeView(OnLock_Service.holderC0.view); } catch (Exception unused) {}
                return;
            }

            WindowManager.LayoutParams lp;
            // 2038 is TYPE_APPLICATION_OVERLAY, which API 26+ requires for overlays, and -3 is
            // PixelFormat.TRANSLUCENT. Older releases use 2002, TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= 26) {
                lp = new WindowManager.LayoutParams(width, height, 2038, OnLock_Service.handWindowFlags, -3);
                if (Build.VERSION.SDK_INT >= 30) {
                    lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                    LayoutFlags.applyInsets(lp);
                }
            } else {
                lp = new WindowManager.LayoutParams(width, height, 2002, OnLock_Service.handWindowFlags, -3);
                if (Build.VERSION.SDK_INT >= 30) {
                    lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                    LayoutFlags.applyInsets(lp);
                }
            }

            // Keeps the window centre at least half a width inside each side. The top limit uses
            // half the dial width rather than the hand height. With fixed hands that margin is 0,
            // so y may reach 0.
            if (!s.allowOffscreen) {
                int limit;
                if (x > (limit = OnLock_Service.screenWidth - (width/2))) x = limit;
                else if (x < width/2) x = width/2;

                if (y > (limit = OnLock_Service.screenHeight - (height/2))) y = limit;
                else if (y < minMargin/2) y = minMargin/2;
            } else if (s.fixedHands) {
                int maxX, maxY;
                if (x > (maxX = OnLock_Service.screenWidth - width)) x = maxX;
                else if (x < width) x = width;

                if (y > (maxY = OnLock_Service.screenHeight - height)) y = maxY;
                else if (y < minMargin) y = minMargin;
            }

            // Window coordinates are measured from the centre of the screen.
            if (s.anchorLeft) {
                // With anchorLeft, x is taken as the window centre. Otherwise x is the left edge
                // and half the width is added. For example, with a 1080 px screen, x 100 and width
                // 270, the result is -440 or -305.
                lp.x = (-OnLock_Service.screenWidth / 2) + x;
            } else {
                int left = (-OnLock_Service.screenWidth / 2) + x;
                lp.x = left + (width / 2);
            }

            lp.y = (-OnLock_Service.screenHeight / 2) + y;

            // Second clamp, in centre-relative coordinates. The right and bottom limits let up to
            // a quarter of the window run off screen. The top limit keeps the top edge fully on
            // screen.
            if (!s.allowOffscreen) {
                if (lp.x > (OnLock_Service.screenWidth / 2) - (width / 4)) {
                    lp.x = (OnLock_Service.screenWidth / 2) - (width / 4);
                } else if (lp.x < (-OnLock_Service.screenWidth / 2) + (width / 4)) {
                    lp.x = (-OnLock_Service.screenWidth / 2) + (width / 4);
                }
            }
            if (!s.allowOffscreen) {
                if (lp.y > (OnLock_Service.screenHeight / 2) - (height / 4)) {
                    lp.y = (OnLock_Service.screenHeight / 2) - (height / 4);
                } else if (lp.y < (-OnLock_Service.screenHeight / 2) + (height / 2)) {
                    lp.y = (-OnLock_Service.screenHeight / 2) + (height / 2);
                }
            }

            // Applied after all clamping, so this shift can move the hands past the limits above.
            // A setting of 25 is neutral; for example, 45 on a 2000 px tall screen gives (20 /
            // 200) * 2000 = 200 px down.
            lp.y = lp.y + (int) ((s.verticalOffset - 25) / 200f * (float) OnLock_Service.screenHeight);
            OnLock_Service.handX = lp.x;
            OnLock_Service.handY = lp.y;

            // When embedded and shown, the hands are views inside a fullscreen layout rather than
            // separate windows. All four receive the same parameters.
            if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
                AnimatorHolder holderY = OnLock_Service.holderY;
                if (holderY != null) {
                    OverlayView ov1 = holderY.view;
                    if (ov1 != null) updateFullscreenLayout(ov1, lp);
                }
                AnimatorHolder holderZ = OnLock_Service.holderZ;
                if (holderZ != null) {
                    OverlayView ov2 = holderZ.view;
                    if (ov2 != null) updateFullscreenLayout(ov2, lp);
                }
                AnimatorHolder holderC0 = OnLock_Service.holderC0;
                if (holderC0 != null) {
                    OverlayView ov3 = holderC0.view;
                    if (ov3 != null) updateFullscreenLayout(ov3, lp);
                }
                AnimatorHolder holderD0 = OnLock_Service.holderD0;
                if (holderD0 != null) {
                    OverlayView ov4 = holderD0.view;
                    if (ov4 != null) updateFullscreenLayout(ov4, lp);
                }
            } else {
                AnimatorHolder holderY = OnLock_Service.holderY;
                if (holderY != null) {
                    OverlayView ov1 = holderY.view;
                    if (ov1 != null) updateWindowLayout(wm, ov1, lp);
                }
                AnimatorHolder holderZ = OnLock_Service.holderZ;
                if (holderZ != null) {
                    OverlayView ov2 = holderZ.view;
                    if (ov2 != null) updateWindowLayout(wm, ov2, lp);
                }
                AnimatorHolder holderC0 = OnLock_Service.holderC0;
                if (holderC0 != null) {
                    OverlayView ov3 = holderC0.view;
                    if (ov3 != null) updateWindowLayout(wm, ov3, lp);
                }
                AnimatorHolder holderD0 = OnLock_Service.holderD0;
                if (holderD0 != null) {
                    OverlayView ov4 = holderD0.view;
                    if (ov4 != null) updateWindowLayout(wm, ov4, lp);
                }
            }
        }
    }

    /**
     * Uses the first widget entry of type 0. If none exists nothing changes. An empty bitmap or a
     * style of 0 removes the widget window.
     */
    public static void placeTypeZeroWidget(int leftMargin, int topMargin) {
        WindowManager wm = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");

        ClockSettings s = zenbetro.settings;
        int typeMask = s.useAlternateWidgetStyle ? s.alternateWidgetStyle : s.widgetStyle;
        GlyphCacheEntry entry = null;
        for (int k = 0; k < OnLock_Service.widgetEntries.size(); k++) {
            if (((GlyphCacheEntry) OnLock_Service.widgetEntries.get(k)).type == 0) {
                entry = (GlyphCacheEntry) OnLock_Service.widgetEntries.get(k);
                break;
            }
        }

        if (entry == null) {
            return;
        }

        int bitmapWidth = entry.width;
        int bitmapHeight = entry.height;

        if (bitmapWidth <= 0 || bitmapHeight <= 0 || typeMask == 0) {
            try { wm.removeView(OnLock_Service.widgetView); }
            catch (Exception unused) {}
            return;
        }

        WindowManager.LayoutParams lp;
        // API 26+ uses TYPE_APPLICATION_OVERLAY (2038). Older releases use 2006,
        // TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= 26) {
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2038,
                    s.useOverlayFlags ? OnLock_Service.overlayWindowFlags : OnLock_Service.widgetWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        } else {
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2006,
                    s.useOverlayFlags ? OnLock_Service.overlayWindowFlags : OnLock_Service.widgetWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        }

        // Converts the top-left margin into the window centre offset from the screen centre, then
        // truncates. For example, screen 1080, leftMargin 100, width 300 and no offset give -540 +
        // 100 + 150 = -290.
        int pixelX = (int)((float)(-OnLock_Service.screenWidth / 2) + (float)leftMargin + (float)(bitmapWidth / 2) + OnLock_Service.widgetOffsetX);
        int pixelY = (int)((float)(-OnLock_Service.screenHeight / 2) + (float)topMargin + (float)(bitmapHeight / 2) + OnLock_Service.widgetOffsetY);

        if (!s.allowOffscreen) {
            if (pixelX > (OnLock_Service.screenWidth / 2) - (bitmapWidth / 4)) {
                pixelX = (OnLock_Service.screenWidth / 2) - (bitmapWidth / 4);
            } else if (pixelX < (-OnLock_Service.screenWidth / 2) + (bitmapWidth / 4)) {
                pixelX = (-OnLock_Service.screenWidth / 2) + (bitmapWidth / 4);
            }
        }
        if (!s.allowOffscreen) {
            if (pixelY > (OnLock_Service.screenHeight / 2) - (bitmapHeight / 4)) {
                pixelY = (OnLock_Service.screenHeight / 2) - (bitmapHeight / 4);
            } else if (pixelY < (-OnLock_Service.screenHeight / 2) + (bitmapHeight / 2)) {
                pixelY = (-OnLock_Service.screenHeight / 2) + (bitmapHeight / 2);
            }
        }

        lp.x = pixelX;
        lp.y = pixelY + (int)((s.verticalOffset - 25) / 200f * (float)OnLock_Service.screenHeight);
        // The stored X is before the vertical shift is applied, while the stored Y includes it.
        OnLock_Service.widgetX = pixelX;
        OnLock_Service.widgetY = lp.y;

        // The embedded layout is positioned by the raw margins. The clamping and vertical offset
        // above apply only to the separate window.
        if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
            rl.leftMargin = leftMargin;
            rl.topMargin = topMargin;
            updateFullscreenLayout(OnLock_Service.widgetView, rl);
        } else {
            updateWindowLayout(wm, OnLock_Service.widgetView, lp);
        }
    }

    /**
     * The default dial is decoded once and cached in dialBitmap. The window is square, sized from
     * the bitmap width times dialScale / 100; for example, 50 on a 400 px bitmap gives 200 px.
     */
    public static void placeDialBitmap(Context context, int x, int y) {
        if (OnLock_Service.holderF != null) {
            WindowManager wm = (WindowManager) context.getSystemService("window");

            if (wm != null) {
                ClockSettings cs = zenbetro.settings;
                float scale = (float) cs.dialScale / 100f;

                Bitmap bmp = OnLock_Service.dialBitmap;
                if (bmp == null) {
                    bmp = BitmapFactory.decodeResource(OnLock_Service.instance.getResources(), R.drawable.whitedial);
                    OnLock_Service.dialBitmap = bmp;
                }
                int width = (int)((float)bmp.getWidth() * scale);

                // A scale small enough to truncate the width to zero removes both dial windows
                // instead of adding a 0 px window.
                if (width == 0) {
                    try { wm.removeView(OnLock_Service.holderF.view); }
                    catch (Exception unused) {}
                    try { wm.removeView(OnLock_Service.holderG.view); }
                    catch (Exception unused) {}
                    return;
                }

                WindowManager.LayoutParams lp;
                if (Build.VERSION.SDK_INT >= 26) {
                    lp = new WindowManager.LayoutParams(width, width, 2038, OnLock_Service.overlayWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(lp);
                    }
                } else {
                    lp = new WindowManager.LayoutParams(width, width, 2002, OnLock_Service.overlayWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(lp);
                    }
                }

                // No clamping here. x and y place the dial centre relative to the screen's
                // top-left corner, plus the stored dial offset.
                lp.x = -OnLock_Service.screenWidth / 2 + x + (int)OnLock_Service.dialOffsetX;
                lp.y = -OnLock_Service.screenHeight / 2 + y + (int)OnLock_Service.dialOffsetY;
                OnLock_Service.dialX = lp.x;
                OnLock_Service.dialY = lp.y;

                AnimatorHolder h1 = OnLock_Service.holderG;
                if (h1 != null) {
                    OverlayView ov = h1.view;
                    if (ov != null) updateWindowLayout(wm, ov, lp);
                }
                AnimatorHolder h2 = OnLock_Service.holderF;
                if (h2 != null) {
                    OverlayView ov = h2.view;
                    if (ov != null) updateWindowLayout(wm, ov, lp);
                }
            }
        }
    }

    /**
     * Same placement as the type 0 widget, but for the first type 6 entry and the secondary style.
     * An empty bitmap or a style of 0 removes its window.
     */
    public static void placeSecondaryWidget(int leftMargin, int topMargin) {
        WindowManager wm = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");

        int typeMask = zenbetro.settings.secondaryWidgetStyle;
        GlyphCacheEntry entry = null;
        for (int k = 0; k < OnLock_Service.widgetEntries.size(); k++) {
            if (((GlyphCacheEntry) OnLock_Service.widgetEntries.get(k)).type == 6) {
                entry = (GlyphCacheEntry) OnLock_Service.widgetEntries.get(k);
                break;
            }
        }

        if (entry == null) {
            return;
        }

        int bitmapWidth = entry.width;
        int bitmapHeight = entry.height;

        if (bitmapWidth <= 0 || bitmapHeight <= 0 || typeMask == 0) {
            try { wm.removeView(OnLock_Service.secondaryWidgetView); }
            catch (Exception unused) {}
            return;
        }

        WindowManager.LayoutParams lp;
        if (Build.VERSION.SDK_INT >= 26) {
            ClockSettings s = zenbetro.settings;
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2038,
                    s.useOverlayFlags ? OnLock_Service.overlayWindowFlags : OnLock_Service.widgetWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        } else {
            ClockSettings s = zenbetro.settings;
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2006,
                    s.useOverlayFlags ? OnLock_Service.overlayWindowFlags : OnLock_Service.widgetWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        }

        int pixelX = (int)((float)(-OnLock_Service.screenWidth / 2) + (float)leftMargin + (float)(bitmapWidth / 2) + OnLock_Service.secondaryWidgetOffsetX);
        int pixelY = (int)((float)(-OnLock_Service.screenHeight / 2) + (float)topMargin + (float)(bitmapHeight / 2) + OnLock_Service.secondaryWidgetOffsetY);

        if (!zenbetro.settings.allowOffscreen) {
            if (pixelX > (OnLock_Service.screenWidth / 2) - (bitmapWidth / 4)) {
                pixelX = (OnLock_Service.screenWidth / 2) - (bitmapWidth / 4);
            } else if (pixelX < (-OnLock_Service.screenWidth / 2) + (bitmapWidth / 4)) {
                pixelX = (-OnLock_Service.screenWidth / 2) + (bitmapWidth / 4);
            }
        }
        if (!zenbetro.settings.allowOffscreen) {
            if (pixelY > (OnLock_Service.screenHeight / 2) - (bitmapHeight / 4)) {
                pixelY = (OnLock_Service.screenHeight / 2) - (bitmapHeight / 4);
            } else if (pixelY < (-OnLock_Service.screenHeight / 2) + (bitmapHeight / 2)) {
                pixelY = (-OnLock_Service.screenHeight / 2) + (bitmapHeight / 2);
            }
        }

        lp.x = pixelX;
        lp.y = pixelY + (int)((zenbetro.settings.verticalOffset - 25) / 200f * (float)OnLock_Service.screenHeight);
        OnLock_Service.secondaryWidgetX = pixelX;
        OnLock_Service.secondaryWidgetY = lp.y;

        if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
            rl.leftMargin = leftMargin;
            rl.topMargin = topMargin;
            updateFullscreenLayout(OnLock_Service.secondaryWidgetView, rl);
        } else {
            updateWindowLayout(wm, OnLock_Service.secondaryWidgetView, lp);
        }
    }

    public static void updateHandRotation() {
        // Rotation needs both the W and X holders. Without them nothing is rotated.
        if (OnLock_Service.holderW == null || OnLock_Service.holderX == null) return;
        ClockSettings s = zenbetro.settings;
        // Fixed hands reset only the hour-rotation views to upright. The minute views keep their
        // last angle.
        if (s.fixedHands) {
            OnLock_Service.holderW.view.setRotation(0f);
            OnLock_Service.holderA0.view.setRotation(0f);
        } else {
            Calendar cal = Calendar.getInstance();
            int hour   = cal.get(Calendar.HOUR);
            int minute = cal.get(Calendar.MINUTE);
            // Calendar.HOUR runs 0-11. Each hour is 30 degrees plus 0.5 per minute, so 3:30 gives
            // 105 degrees for the hour hand and 180 for the minute hand. Seconds are ignored, so
            // hands move in whole-minute steps.
            float hr = hour * 30 + minute / 2f;
            float min = minute * 6;
            OnLock_Service.holderW.view.setRotation(hr);
            OnLock_Service.holderX.view.setRotation(min);
            if (OnLock_Service.holderY != null)
                OnLock_Service.holderY.view.setRotation(hr);
            if (OnLock_Service.holderZ != null)
                OnLock_Service.holderZ.view.setRotation(min);
            OnLock_Service.holderA0.view.setRotation(hr);
            OnLock_Service.holderB0.view.setRotation(min);
            if (OnLock_Service.holderC0 != null)
                OnLock_Service.holderC0.view.setRotation(hr);
            if (OnLock_Service.holderD0 != null)
                OnLock_Service.holderD0.view.setRotation(min);
        }
    }
}
