package com.zenbetro;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import java.io.File;
import unnamed.RemoteViewHelper;
import unnamed.ViewDetacher;
import unnamed.ServiceLocator;
import unnamed.BitmapLoader;
import unnamed.BackgroundTask;

/**
 * Static helpers that read and write the static fields of OnLock_Service and zenbetro.pb. The
 * view calls must run on the thread that owns those views.
 */
public final class ClockLayout {

    public static void updateFullscreenLayout(
            View view,
            ViewGroup.LayoutParams layoutParams) {
        ViewGroup container = CZenbetroFullscreen.lockLayout;
        if (container == null || view == null) {
            return;
        }
        try {
            // Update first. If the view is not attached to this container the update throws, so
            // the view is detached from any old parent and added again. A failure to add is
            // swallowed, leaving the view off-screen.
            container.updateViewLayout(view, layoutParams);
            return;
        } catch (Exception ignored) {
            ViewDetacher.detach(view);
        }
        try {
            container.addView(view, layoutParams);
        } catch (Exception ignored) {
        }
    }

    public static void refreshDial(Context context) {
        // Skip everything if the main dial view is missing, or if a second dial is enabled and its
        // overlay lacks imgdial2. This keeps the two dials from getting out of step.
        if (OnLock_Service.overlayView == null
                || OnLock_Service.overlayView.findViewById(R.id.imgdial) == null
                || (zenbetro.pb.hasSecondDial
                && OnLock_Service.secondOverlayView != null
                && OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2) == null)) {
            return;
        }
        // Dial hidden: clear the images
        if (zenbetro.pb.dialStyle == 0 || zenbetro.pb.dialVisible == 0) {
            ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageBitmap(null);
            // The second dial is cleared only when it is enabled and its overlay exists.
            if (zenbetro.pb.hasSecondDial && OnLock_Service.secondOverlayView != null) {
                ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageBitmap(null);
            }
            return;
        }
        int dialKind = zenbetro.pb.dialKind;
        // Kinds 0 and 1 always draw a generated dial and never read a dial file.
        if (dialKind == 0 || dialKind == 1) {
            OnLock_Service.overlayView.findViewById(R.id.imgdial).setBackgroundColor(0);
            ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageResource(android.R.color.transparent);
            ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 6, 0));
            if (zenbetro.pb.hasSecondDial && OnLock_Service.secondOverlayView != null) {
                OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2).setBackgroundColor(0);
                ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageResource(android.R.color.transparent);
                ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 106, 1));
                ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setAlpha((float) zenbetro.pb.dialAlpha);
            }
            // The remote views get their own bitmap from a separate createDialBitmap call rather
            // than sharing the overlay's bitmap.
            if (OnLock_Service.remoteViews != null) {
                RemoteViewHelper.setImageBitmap(OnLock_Service.remoteViews, R.id.imgdial, createDialBitmap(context, 0.0F, 3, 6, 0));
            }
            OnLock_Service.overlayView.findViewById(R.id.imgdial).setAlpha((float) zenbetro.pb.dialAlpha);
            return;
        }
        try {
            Bitmap bitmap;
            File file;
            // Lock-screen mode reads its own dial file, so the lock-screen and normal dials can
            // differ.
            if (OnLock_Service.lockscreenMode) {
                file = new File(context.getFilesDir().toString(), "okdial1_lockscreen.png");
            } else {
                file = new File(context.getFilesDir().toString(), "okdial1.png");
            }
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                OnLock_Service.overlayView.findViewById(R.id.imgdial).setBackgroundColor(0);
                ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageResource(android.R.color.transparent);
                ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageBitmap(bitmap);
                ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 6, 0));
                if (zenbetro.pb.hasSecondDial && OnLock_Service.secondOverlayView != null) {
                    OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2).setBackgroundColor(0);
                    ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageResource(android.R.color.transparent);
                    ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageBitmap(bitmap);
                    ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 106, 1));
                    ((ImageView) OnLock_Service.secondOverlayView.findViewById(R.id.imgdial2)).setImageAlpha(zenbetro.pb.dialAlpha);
                }
                if (OnLock_Service.remoteViews != null) {
                    RemoteViewHelper.setImageBitmap(OnLock_Service.remoteViews, R.id.imgdial, createDialBitmap(context, 0.0F, 3, 6, 0));
                }
                ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageAlpha(zenbetro.pb.dialAlpha);
                return;
            }
            OnLock_Service.overlayView.findViewById(R.id.imgdial).setBackgroundColor(0);
            ((ImageView) OnLock_Service.overlayView.findViewById(R.id.imgdial)).setImageResource(android.R.color.transparent);
            // If no "whitedial" drawable exists, getIdentifier returns 0 and
            // setBackgroundResource(0) clears the background. This fallback touches only the first
            // overlay, not the second dial or the remote views.
            OnLock_Service.overlayView.findViewById(R.id.imgdial).setBackgroundResource(
                    context.getResources().getIdentifier("whitedial", "drawable", context.getPackageName()));
            OnLock_Service.overlayView.findViewById(R.id.imgdial).setAlpha((float) zenbetro.pb.dialAlpha);
        } catch (Exception ignored) {
        }
    }

    public static void updateWindowLayout(
            WindowManager windowManager,
            View view,
            WindowManager.LayoutParams layoutParams) {
        if (view == null) {
            return;
        }
        try {
            // Same update-then-re-add pattern as updateFullscreenLayout, but for a window.
            // Detaching first keeps addView from failing because the view still has a parent.
            windowManager.updateViewLayout(view, layoutParams);
            return;
        } catch (Exception ignored) {
            ViewDetacher.detach(view);
        }
        try {
            windowManager.addView(view, layoutParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Any exception stops loading at that point. Hands after the failing one keep their previous
     * bitmaps, and a null name aborts before anything is assigned.
     */
    public static void loadHandBitmaps(Context context) {
        String folderPath;
        String folderPath2;
        try {
            // Each hand follows the same rule. An empty name selects the built-in image, the named
            // default selects the alternate built-in one, and any other name loads a custom PNG
            // from the files directory. A missing file falls back to the built-in image.
            if (zenbetro.pb.hourHandName.length() == 0) {
                OnLock_Service.hourHandBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.okhours_hands);
            } else if (zenbetro.pb.hourHandName.equals("default1hour")) {
                OnLock_Service.hourHandBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.okhours1_hands);
            } else {
                File hoursFile;
                if (OnLock_Service.lockscreenMode) {
                    folderPath2 = context.getFilesDir().toString();
                    hoursFile = new File(folderPath2, "okhours1_lockscreen.png");
                } else {
                    folderPath2 = context.getFilesDir().toString();
                    hoursFile = new File(folderPath2, "okhours1.png");
                }
                // decodeFile returns null for an unreadable file, which leaves the hand bitmap
                // null.
                OnLock_Service.hourHandBitmap = hoursFile.exists()
                        ? BitmapFactory.decodeFile(hoursFile.getAbsolutePath())
                        : BitmapLoader.decode(context, R.drawable.okhours_hands);
            }
            if (zenbetro.pb.minuteHandName.length() == 0) {
                OnLock_Service.minuteHandBitmap = BitmapLoader.decode(context, R.drawable.okminutes_hands);
            } else if (zenbetro.pb.minuteHandName.equals("default1minutes")) {
                OnLock_Service.minuteHandBitmap = BitmapLoader.decode(context, R.drawable.okminutes1_hands);
            } else {
                File minutesFile;
                if (OnLock_Service.lockscreenMode) {
                    folderPath = context.getFilesDir().toString();
                    minutesFile = new File(folderPath, "okminutes1_lockscreen.png");
                } else {
                    folderPath = context.getFilesDir().toString();
                    minutesFile = new File(folderPath, "okminutes1.png");
                }
                OnLock_Service.minuteHandBitmap = minutesFile.exists()
                        ? BitmapFactory.decodeFile(minutesFile.getAbsolutePath())
                        : BitmapFactory.decodeResource(context.getResources(), R.drawable.okminutes_hands);
            }
            if (zenbetro.pb.secondHandName.length() == 0) {
                OnLock_Service.secondHandBitmap = BitmapLoader.decode(context, R.drawable.okseconds_hands);
            } else if (zenbetro.pb.secondHandName.equals("default1seconds")) {
                OnLock_Service.secondHandBitmap = BitmapLoader.decode(context, R.drawable.okseconds1_hands);
            } else {
                File secondsFile;
                if (OnLock_Service.lockscreenMode) {
                    folderPath = context.getFilesDir().toString();
                    secondsFile = new File(folderPath, "okseconds1_lockscreen.png");
                } else {
                    folderPath = context.getFilesDir().toString();
                    secondsFile = new File(folderPath, "okseconds1.png");
                }
                OnLock_Service.secondHandBitmap = secondsFile.exists()
                        ? BitmapFactory.decodeFile(secondsFile.getAbsolutePath())
                        : BitmapFactory.decodeResource(context.getResources(), R.drawable.okseconds_hands);
            }
            // The day and date hands are always built-in and ignore the name settings.
            OnLock_Service.dayHandBitmap = BitmapLoader.decode(context, R.drawable.okday_hands);
            OnLock_Service.dateHandBitmap = BitmapLoader.decode(context, R.drawable.okdate_hands);
        } catch (Exception ignored) {
        }
    }

    public static void setStatusText(String str) {
        OnLock_Service.text = str;
    }

    public static void updateScreenMetrics() {
        if (OnLock_Service.instance == null) {
            return;
        }
        // Only ORIENTATION_PORTRAIT (1) counts as portrait, so undefined and square configurations
        // are treated as landscape.
        OnLock_Service.landscape = OnLock_Service.instance.getResources().getConfiguration().orientation != 1;
        WindowManager windowManager = (WindowManager) ServiceLocator.getService(
                OnLock_Service.instance,
                "window");
        // From API 30 the current window bounds are used. Older releases use getRealMetrics, which
        // reports the full display including system bars.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = windowMetrics.getBounds();
            OnLock_Service.screenWidth = bounds.width();
            OnLock_Service.screenHeight = bounds.height();
        } else {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getRealMetrics(displayMetrics);
            OnLock_Service.screenWidth = displayMetrics.widthPixels;
            OnLock_Service.screenHeight = displayMetrics.heightPixels;
        }
        // Scale is relative to a 1440-pixel reference width. For example, a 1080-pixel-wide screen
        // gives 0.75 and a 2880-pixel one gives 2.0. Width is measured in the current orientation,
        // so the scale changes on rotation.
        OnLock_Service.scale = (float) OnLock_Service.screenWidth / 1440.0F;
    }

    public static void clearLabel() {
        OnLock_Service.label = "";
    }

    public static void cancelPendingUpdate() {
        // Cancelling happens only once both state pairs have reached their targets. While either
        // is still moving, the pending update stays queued.
        if (OnLock_Service.currentStateFirst == OnLock_Service.targetStateFirst
                && OnLock_Service.currentStateSecond == OnLock_Service.targetStateSecond) {
            if (OnLock_Service.pendingTask == null) {
                OnLock_Service.pendingTask = new BackgroundTask((byte) 3);
            }
            if (OnLock_Service.delayHandler != null && OnLock_Service.pendingTask != null) {
                // removeCallbacks matches by Runnable instance. Only posts of this exact
                // pendingTask object are removed, so it must stay the same object that was posted.
                OnLock_Service.delayHandler.removeCallbacks(OnLock_Service.pendingTask);
            }
        }
    }

    public static void applyButtonColors(OnLock_Service service) {
        PorterDuffColorFilter offColor;
        PorterDuffColorFilter klocColor;
        PorterDuffColorFilter noklocColor;
        try {
            // colorValues holds ARGB quadruples. Color.argb shifts without clamping, so each entry
            // must be 0–255 or it spills into the next channel.
            new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.pb.colorValues[8],
                            zenbetro.pb.colorValues[9],
                            zenbetro.pb.colorValues[10],
                            zenbetro.pb.colorValues[11]),
                    PorterDuff.Mode.SRC_IN);
            offColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.pb.colorValues[16],
                            zenbetro.pb.colorValues[17],
                            zenbetro.pb.colorValues[18],
                            zenbetro.pb.colorValues[19]),
                    PorterDuff.Mode.SRC_IN);
            klocColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.pb.colorValues[116],
                            zenbetro.pb.colorValues[117],
                            zenbetro.pb.colorValues[118],
                            zenbetro.pb.colorValues[119]),
                    PorterDuff.Mode.SRC_IN);
            noklocColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.pb.colorValues[120],
                            zenbetro.pb.colorValues[121],
                            zenbetro.pb.colorValues[122],
                            zenbetro.pb.colorValues[123]),
                    PorterDuff.Mode.SRC_IN);
        } catch (Exception ignored) {
            // An out-of-range index aborts before any drawable is tinted, so the buttons never end
            // up half recoloured.
            return;
        }
        try {
            Drawable colorDrawable = service.getDrawable(R.drawable.btcolor);
            if (colorDrawable != null) {
                colorDrawable.setColorFilter(offColor);
            }
            Drawable hideDrawable = service.getDrawable(R.drawable.btcolorhide);
            if (hideDrawable != null) {
                hideDrawable.setColorFilter(noklocColor);
            }
            // The on and off buttons share one colour, taken from indices 116–119.
            Drawable onDrawable = service.getDrawable(R.drawable.bton);
            if (onDrawable != null) {
                onDrawable.setColorFilter(klocColor);
            }
            Drawable offDrawable = service.getDrawable(R.drawable.btoff);
            if (offDrawable != null) {
                offDrawable.setColorFilter(klocColor);
            }
        } catch (Exception ignored2) {
        }
    }

    public static void applyHandColors(OnLock_Service service) {
        PorterDuffColorFilter secondaryColor;
        PorterDuffColorFilter primaryColor;
        try {
            primaryColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.pb.colorValues[108],
                            zenbetro.pb.colorValues[109],
                            zenbetro.pb.colorValues[110],
                            zenbetro.pb.colorValues[111]),
                    PorterDuff.Mode.SRC_IN);
            // Light hand colours get a dark outline, dark ones a light outline
            if (zenbetro.pb.colorValues[109]
                    + zenbetro.pb.colorValues[110]
                    + zenbetro.pb.colorValues[111] > 364.79999999999995) {
                // The edge alpha is a third of the hand alpha, using integer division. 255 gives
                // 85, and anything below 3 gives 0.
                secondaryColor = new PorterDuffColorFilter(
                        Color.argb(zenbetro.pb.colorValues[108] / 3, 0, 0, 0),
                        PorterDuff.Mode.SRC_IN);
            } else {
                secondaryColor = new PorterDuffColorFilter(
                        Color.argb(zenbetro.pb.colorValues[108] / 3, 255, 255, 255),
                        PorterDuff.Mode.SRC_IN);
            }
        } catch (Exception ignored) {
            return;
        }
        try {
            Drawable hourMain = service.getDrawable(R.drawable.smallclockh0);
            if (hourMain != null) {
                hourMain.setColorFilter(primaryColor);
            }
            Drawable minuteMain = service.getDrawable(R.drawable.smallclockm0);
            if (minuteMain != null) {
                minuteMain.setColorFilter(primaryColor);
            }
            Drawable hourEdge = service.getDrawable(R.drawable.smallclockh1);
            if (hourEdge != null) {
                hourEdge.setColorFilter(secondaryColor);
            }
            Drawable minuteEdge = service.getDrawable(R.drawable.smallclockm1);
            if (minuteEdge != null) {
                minuteEdge.setColorFilter(secondaryColor);
            }
        } catch (Exception ignored2) {
        }
    }

    public static void applyEdgeColor(OnLock_Service service, boolean touched) {
        // A touch forces full opacity and stamps edgeTouchTime. Otherwise alpha comes from index
        // 84.
        int alpha = touched ? 255 : zenbetro.pb.colorValues[84];
        if (touched) {
            OnLock_Service.edgeTouchTime = System.currentTimeMillis();
        }
        PorterDuffColorFilter filter = new PorterDuffColorFilter(
                Color.argb(
                        alpha,
                        zenbetro.pb.colorValues[85],
                        zenbetro.pb.colorValues[86],
                        zenbetro.pb.colorValues[87]),
                PorterDuff.Mode.SRC_IN);
        // Unlike the other colour methods, nothing here is caught, so exceptions reach the caller.
        Drawable edge = service.getDrawable(R.drawable.edge);
        edge.setColorFilter(filter);
    }

    public static void notifyColorListeners() {
        if (OnLock_Service.primaryListener == null || OnLock_Service.instance == null) {
            return;
        }
        // Any exception stops the remaining refresh calls.
        try {
            // Button filters are applied before the listeners refresh so that they redraw with the
            // new colours.
            applyButtonColors(OnLock_Service.instance);
            if (OnLock_Service.primaryListener != null) {
                OnLock_Service.primaryListener.refresh(0, -1);
            }
            if (OnLock_Service.secondaryListener != null) {
                OnLock_Service.secondaryListener.refresh(0, -1);
            }
            // Which refresh code the primary listener receives depends on switchedOn.
            if (OnLock_Service.switchedOn) {
                if (OnLock_Service.primaryListener != null) {
                    OnLock_Service.primaryListener.refresh(95, -1);
                }
            } else if (OnLock_Service.primaryListener != null) {
                OnLock_Service.primaryListener.refresh(94, -1);
            }
            if (OnLock_Service.secondaryListener != null) {
                OnLock_Service.secondaryListener.refresh(99, -1);
            }
        } catch (Exception ignored) {
        }
    }
}
