package com.zenbetro;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import unnamed.OverlayTouchListener;
import unnamed.ItemCallback;
import unnamed.AnalogTouchListener;
import unnamed.SoundLoadListener;
import unnamed.LayoutFlags;
import unnamed.ViewDetacher;
import unnamed.ClockSettings;
import unnamed.ClockItem;
import unnamed.ServiceLocator;
import unnamed.BitmapLoader;
import unnamed.ClockView;

public final class ClockLayout {

    // Builds all overlay windows of the always-on clock and prepares the sound pool.
    public final void showWidgetOverlays() {
        if (OnLock_Service.instance == null) return;
        // Returns when any slot window already exists, so a repeated call is a no-op until
        // something clears every slot field to null.
        if (OnLock_Service.slotH != null || OnLock_Service.slotI != null || OnLock_Service.slotJ != null || OnLock_Service.slotK != null || OnLock_Service.slotL != null || OnLock_Service.slotO != null || OnLock_Service.slotP != null) return;
        // A disabled clock tears down every overlay instead of building; the two flags differ from
        // the call below, which runs on the enabled path.
        if (!isClockEnabled()) {
            removeOverlays(true, true);
            return;
        }
        // Without the draw-over-other-apps permission the WindowManager rejects overlay windows,
        // so nothing is built and existing overlays stay as they are.
        if (!Settings.canDrawOverlays(OnLock_Service.instance)) return;
        WindowManager wm = (WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE);
        // Clears the previous overlays before the new ones are created, so stale windows are not
        // left on screen beside the rebuilt ones.
        removeOverlays(false, true);
        // TYPE_APPLICATION_OVERLAY is the overlay type apps must use from API 26 on; older
        // releases get TYPE_SYSTEM_OVERLAY.
        int zOrder = Build.VERSION.SDK_INT >= 26
                ? android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : android.view.WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
        android.view.WindowManager.LayoutParams lp;
        if (Build.VERSION.SDK_INT >= 26) {
            // Full-screen, translucent params; the two branches differ only in the flag word,
            // 394040 here against 393992 below, a difference of 48.
            lp = new android.view.WindowManager.LayoutParams(-1, -1, zOrder, 394040, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.apply(lp);
            }
        } else {
            lp = new android.view.WindowManager.LayoutParams(-1, -1, zOrder, 393992, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.apply(lp);
            }
        }
        // The lock overlay is created once and reused across calls; it is only rebuilt after the
        // field is reset to null.
        if (OnLock_Service.lockOverlay == null) {
            OnLock_Service.lockOverlay = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
            OnLock_Service.previewImage = new ImageView(OnLock_Service.instance);
            OnLock_Service.lockOverlay.addView(OnLock_Service.previewImage);
            OnLock_Service.previewImage.setImageResource(OnLock_Service.instance.getResources().getIdentifier("kidslock", "drawable", OnLock_Service.instance.getPackageName()));
            setBackgroundShade(CZenbetroFullscreen.shaded);
            try {
                // updateViewLayout throws when the view is not yet attached, so the first run
                // falls through to addView; a failing addView is swallowed and the remaining
                // windows are still built.
                wm.updateViewLayout(OnLock_Service.lockOverlay, lp);
            } catch (Exception e) {
                try {
                    wm.addView(OnLock_Service.lockOverlay, lp);
                } catch (Exception ignored) {
                }
            }
        }
        ClockSettings s = zenbetro.settings;
        // holderV exists only when overlayMode is non-zero, and its touch listener is attached
        // only from API 31.
        if (s.overlayMode != 0 && OnLock_Service.holderV == null) {
            OnLock_Service.holderV = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderV.attach();
            OnLock_Service.holderV.pinned = true;
            if (Build.VERSION.SDK_INT >= 31) {
                OnLock_Service.holderV.rootView.setOnTouchListener(new OverlayTouchListener((byte) 10));
            }
        }
        if (OnLock_Service.holderW == null) {
            OnLock_Service.holderW = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderW.pinned = true;
            OnLock_Service.holderW.rootView.setBackgroundColor(0);
            ClockItem itemW = OnLock_Service.holderW;
            if (itemW != null) {
                itemW.setup(31, -1);
            }
            OnLock_Service.holderW.rootView.setOnTouchListener(new OverlayTouchListener((byte) 11));
        }
        if (OnLock_Service.holderX == null) {
            OnLock_Service.holderX = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderX.pinned = true;
            OnLock_Service.holderX.rootView.setBackgroundColor(0);
            ClockItem itemX = OnLock_Service.holderX;
            if (itemX != null) {
                itemX.setup(32, -1);
            }
            ClockItem itemX3 = OnLock_Service.holderX;
            if (itemX3 != null) {
                itemX3.setCallback(new ItemCallback((byte) 2));
            }
            OnLock_Service.holderX.rootView.setOnTouchListener(new OverlayTouchListener((byte) 12));
        }
        if (OnLock_Service.holderA0 == null) {
            OnLock_Service.holderA0 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderA0.pinned = true;
            OnLock_Service.holderA0.rootView.setBackgroundColor(0);
            ClockItem itemA = OnLock_Service.holderA0;
            if (itemA != null) {
                itemA.setup(33, -1);
            }
            OnLock_Service.holderA0.rootView.setOnTouchListener(new OverlayTouchListener((byte) 13));
        }
        if (OnLock_Service.holderB0 == null) {
            OnLock_Service.holderB0 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderB0.pinned = true;
            OnLock_Service.holderB0.rootView.setBackgroundColor(0);
            ClockItem itemB = OnLock_Service.holderB0;
            if (itemB != null) {
                itemB.setup(34, -1);
            }
            OnLock_Service.holderB0.rootView.setOnTouchListener(new OverlayTouchListener((byte) 14));
        }
        // Runs after the hand holders above exist, so the rotation and colours reach the newly
        // created items.
        updateHandRotation();
        applyHandColors(Objects.requireNonNull(OnLock_Service.instance));
        // The two button holders are created only while buttonMode is positive; a zero or negative
        // mode leaves whatever holders already exist.
        if (s.buttonMode > 0) {
            if (OnLock_Service.holderG == null) {
                OnLock_Service.holderG = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                OnLock_Service.holderG.pinned = true;
                OnLock_Service.holderG.rootView.setBackgroundColor(0);
                ClockItem itemG = OnLock_Service.holderG;
                if (itemG != null) {
                    itemG.setup(99, -1);
                }
                OnLock_Service.holderG.rootView.setOnTouchListener(new OverlayTouchListener((byte) 15));
            }
            if (OnLock_Service.holderF == null) {
                OnLock_Service.holderF = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                OnLock_Service.holderF.pinned = true;
                OnLock_Service.holderF.rootView.setBackgroundColor(0);
                // flagD picks setup code 95 instead of 94 when the holder is first created; a
                // later change of flagD has no effect until holderF is null again.
                if (OnLock_Service.flagD) {
                    ClockItem itemF = OnLock_Service.holderF;
                    if (itemF != null) {
                        itemF.setup(95, -1);
                    }
                } else {
                    ClockItem itemF2 = OnLock_Service.holderF;
                    if (itemF2 != null) {
                        itemF2.setup(94, -1);
                    }
                }
                OnLock_Service.holderF.rootView.setOnTouchListener(new OverlayTouchListener((byte) 0));
            }
        }
        if (OnLock_Service.holderU == null) {
            OnLock_Service.holderU = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderU.pinned = true;
            OnLock_Service.holderU.rootView.setBackgroundColor(0);
            ClockItem itemU = OnLock_Service.holderU;
            if (itemU != null) {
                itemU.setup(38, -1);
            }
        }
        if (OnLock_Service.holderT == null) {
            OnLock_Service.holderT = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.holderT.pinned = true;
            OnLock_Service.holderT.rootView.setBackgroundColor(0);
            Context ctx4 = OnLock_Service.instance;
            try {
                // Colour -1 with SRC_IN keeps the drawable's alpha mask and paints every visible
                // pixel opaque white; any failure while loading or tinting is ignored.
                ColorFilter cf4 = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
                Drawable drawable4 = ctx4.getDrawable(R.drawable.closebg);
                if (drawable4 != null) {
                    drawable4.setColorFilter(cf4);
                }
            } catch (Exception ignored) {
            }
            ClockItem itemT = OnLock_Service.holderT;
            if (itemT != null) {
                itemT.setup(39, -1);
            }
        }
        String pkg = OnLock_Service.instance.getPackageName();
        // A new RemoteViews for the combined analog and digital widget layout replaces the
        // previous one on every build.
        OnLock_Service.remoteViews = new RemoteViews(pkg, R.layout.widget_layout_analogdigital);
        // The old window is detached from the WindowManager before the field is replaced; a
        // dropped reference would leave it on screen with no way to remove it.
        if (OnLock_Service.slotH != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotH);
            OnLock_Service.slotH = null;
        }
        // Each slot gets its own freshly inflated layout, because one View can have only one
        // parent.
        OnLock_Service.slotH = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        // While timeStampQ is non-zero each new slot starts invisible; updateViewVisibility at the
        // end decides what is shown.
        if (OnLock_Service.timeStampQ != 0) {
            View viewH = OnLock_Service.slotH;
            if (viewH != null) {
                viewH.setVisibility(View.INVISIBLE);
            }
        }
        LinearLayout clockRoot = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        ViewDetacher.detach(clockRoot);
        OnLock_Service.slotH.addView(clockRoot);
        // Slots H to L share the same clock layout and differ only in the listener id passed here,
        // 1 to 5.
        OnLock_Service.slotH.setOnTouchListener(new OverlayTouchListener((byte) 1));
        if (OnLock_Service.slotI != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotI);
            OnLock_Service.slotI = null;
        }
        OnLock_Service.slotI = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.timeStampQ != 0) {
            View viewI = OnLock_Service.slotI;
            if (viewI != null) {
                viewI.setVisibility(View.INVISIBLE);
            }
        }
        LinearLayout clockRoot2 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        ViewDetacher.detach(clockRoot2);
        OnLock_Service.slotI.addView(clockRoot2);
        OnLock_Service.slotI.setOnTouchListener(new OverlayTouchListener((byte) 2));
        if (OnLock_Service.slotJ != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotJ);
            OnLock_Service.slotJ = null;
        }
        OnLock_Service.slotJ = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.timeStampQ != 0) {
            View viewJ = OnLock_Service.slotJ;
            if (viewJ != null) {
                viewJ.setVisibility(View.INVISIBLE);
            }
        }
        LinearLayout clockRoot3 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        ViewDetacher.detach(clockRoot3);
        OnLock_Service.slotJ.addView(clockRoot3);
        OnLock_Service.slotJ.setOnTouchListener(new OverlayTouchListener((byte) 3));
        if (OnLock_Service.slotK != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotK);
            OnLock_Service.slotK = null;
        }
        OnLock_Service.slotK = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.timeStampQ != 0) {
            View viewK = OnLock_Service.slotK;
            if (viewK != null) {
                viewK.setVisibility(View.INVISIBLE);
            }
        }
        LinearLayout clockRoot4 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        OnLock_Service.slotK.addView(clockRoot4);
        OnLock_Service.slotK.setOnTouchListener(new OverlayTouchListener((byte) 4));
        if (OnLock_Service.slotL != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotL);
            OnLock_Service.slotL = null;
        }
        OnLock_Service.slotL = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.timeStampQ != 0) {
            View viewL = OnLock_Service.slotL;
            if (viewL != null) {
                viewL.setVisibility(View.INVISIBLE);
            }
        }
        LinearLayout clockRoot5 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        OnLock_Service.slotL.addView(clockRoot5);
        OnLock_Service.slotL.setOnTouchListener(new OverlayTouchListener((byte) 5));
        if (OnLock_Service.slotO != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotO);
            OnLock_Service.slotO = null;
        }
        OnLock_Service.slotO = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.timeStampQ != 0) {
            View dExtraO = OnLock_Service.slotO;
            if (dExtraO != null) {
                dExtraO.setVisibility(View.INVISIBLE);
            }
        }
        // Slot O always carries the analog layout; its touch listener is set only from API 31.
        LinearLayout cSlotO = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_layout_analog, null);
        ViewDetacher.detach(cSlotO);
        OnLock_Service.slotO.addView(cSlotO);
        if (Build.VERSION.SDK_INT >= 31) {
            OnLock_Service.slotO.setOnTouchListener(new AnalogTouchListener(2));
        }
        if (OnLock_Service.slotP != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.slotP);
            OnLock_Service.slotP = null;
        }
        ClockSettings s2 = zenbetro.settings;
        // Slot P is built only with the second dial enabled; otherwise it stays null after the
        // removal above.
        if (s2.secondDial) {
            OnLock_Service.slotP = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
            if (OnLock_Service.timeStampQ != 0) {
                View dP = OnLock_Service.slotP;
                if (dP != null) {
                    dP.setVisibility(View.INVISIBLE);
                }
            }
            LinearLayout cSlotP = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_layout_analog2, null);
            OnLock_Service.slotP.addView(cSlotP);
            if (Build.VERSION.SDK_INT >= 31) {
                OnLock_Service.slotP.setOnTouchListener(new AnalogTouchListener(3));
            }
            if (Build.VERSION.SDK_INT < 31) {
                // Below API 31 the second dial gets four extra holders that repeat the setup codes
                // 31 to 34 and the callback pattern of holderW, holderX, holderA0 and holderB0,
                // with touch listener ids 6 to 9.
                if (OnLock_Service.holderY == null) {
                    OnLock_Service.holderY = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.holderY.pinned = true;
                    OnLock_Service.holderY.rootView.setBackgroundColor(0);
                    ClockItem itemY = OnLock_Service.holderY;
                    if (itemY != null) {
                        itemY.setup(31, -1);
                    }
                    OnLock_Service.holderY.rootView.setOnTouchListener(new OverlayTouchListener((byte) 6));
                }
                if (OnLock_Service.holderZ == null) {
                    OnLock_Service.holderZ = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.holderZ.pinned = true;
                    OnLock_Service.holderZ.rootView.setBackgroundColor(0);
                    ClockItem itemZ = OnLock_Service.holderZ;
                    if (itemZ != null) {
                        itemZ.setup(32, -1);
                    }
                    ClockItem itemZ3 = OnLock_Service.holderZ;
                    if (itemZ3 != null) {
                        itemZ3.setCallback(new ItemCallback((byte) 0));
                    }
                    OnLock_Service.holderZ.rootView.setOnTouchListener(new OverlayTouchListener((byte) 7));
                }
                if (OnLock_Service.holderC0 == null) {
                    OnLock_Service.holderC0 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.holderC0.pinned = true;
                    OnLock_Service.holderC0.rootView.setBackgroundColor(0);
                    ClockItem itemC = OnLock_Service.holderC0;
                    if (itemC != null) {
                        itemC.setup(33, -1);
                    }
                    OnLock_Service.holderC0.rootView.setOnTouchListener(new OverlayTouchListener((byte) 8));
                }
                if (OnLock_Service.holderD0 == null) {
                    OnLock_Service.holderD0 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.holderD0.pinned = true;
                    OnLock_Service.holderD0.rootView.setBackgroundColor(0);
                    ClockItem itemD = OnLock_Service.holderD0;
                    if (itemD != null) {
                        itemD.setup(34, -1);
                    }
                    ClockItem itemD2 = OnLock_Service.holderD0;
                    if (itemD2 != null) {
                        itemD2.setCallback(new ItemCallback((byte) 1));
                    }
                    OnLock_Service.holderD0.rootView.setOnTouchListener(new OverlayTouchListener((byte) 9));
                }
            }
        }
        if (OnLock_Service.instance != null) {
            // The old pool is released before a new one is built, so the previous pool's streams
            // and loaded samples are freed rather than left beside the new pool.
            SoundPool currentPool = OnLock_Service.soundPool;
            if (currentPool != null) {
                currentPool.release();
            }
            OnLock_Service.soundPool = null;
            AudioAttributes audioAttributes5 = new AudioAttributes.Builder()
                    .setUsage(13)
                    .setContentType(4)
                    .setLegacyStreamType(3)
                    .build();
            SoundPool.Builder builder5 = new SoundPool.Builder();
            // At most five sounds can play at once; a sixth play request stops one of the running
            // streams.
            builder5.setMaxStreams(5);
            builder5.setAudioAttributes(audioAttributes5);
            OnLock_Service.soundPool = builder5.build();
            if (OnLock_Service.soundPool != null) {
                // SoundPool.load is asynchronous, so playback has to wait until this listener
                // reports the sample as loaded.
                OnLock_Service.soundPool.setOnLoadCompleteListener(new SoundLoadListener());
            }
            // -1: custom sound file, 0: no sound, otherwise the bundled sound
            if (s2.soundType != -1) {
                switch (s2.soundType) {
                    case 0:
                        // A sound type of 0 loads nothing and sets stateV2 to -1.
                        OnLock_Service.stateV2 = -1;
                        break;
                    default:
                        SoundPool pool5 = OnLock_Service.soundPool;
                        if (pool5 != null) {
                            pool5.load(OnLock_Service.instance, R.raw.batterysound, 1);
                            break;
                        }
                        break;
                }
            } else {
                // The custom sound is read from oksound.mp3 in the app's files directory; if that
                // file is missing, nothing is loaded and stateV2 keeps its previous value.
                File file5 = new File(Objects.requireNonNull(OnLock_Service.instance).getFilesDir().toString(), "oksound.mp3");
                if (file5.exists()) {
                    SoundPool pool52 = OnLock_Service.soundPool;
                    if (pool52 != null) {
                        pool52.load(file5.getAbsolutePath(), 1);
                    }
                }
            }
        }
        // Windows are refreshed only after every overlay view and the sound pool exist, so the
        // refresh sees the complete set.
        refreshAllWindows(false);
        ArrayList pendingWidgetIds = ClockWidgetProvider.pendingWidgetIds;
        BitmapLoader.load(OnLock_Service.instance);
        refreshDial(OnLock_Service.instance);
        // Visibility is applied last and overrides the INVISIBLE state the slots may have started
        // in.
        updateViewVisibility(s2.showClock, false);
        notifyColorListeners();
    }
}
