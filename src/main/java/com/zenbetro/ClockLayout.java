package com.zenbetro;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.icu.util.ChineseCalendar;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;
import unnamed.AnalogTouchListener;
import unnamed.BackgroundTask;
import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.ClockItem;
import unnamed.ClockSettings;
import unnamed.ClockView;
import unnamed.DelayedRunnable2;
import unnamed.FloatingTextView;
import unnamed.ForegroundStarter;
import unnamed.GlyphCacheEntry;
import unnamed.ItemCallback;
import unnamed.LayoutFlags;
import unnamed.ListenerSlot;
import unnamed.LunarConverter;
import unnamed.MiscUtils;
import unnamed.NotificationBuilder;
import unnamed.ChannelSupport;
import unnamed.OverlayTouchListener;
import unnamed.OverlayView;
import unnamed.RemoteViewHelper;
import unnamed.SensorEventHandler;
import unnamed.ServiceLocator;
import unnamed.SoundLoadListener;
import unnamed.ViewDetacher;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;



public final class ClockLayout {


	// Clamps the point to the screen and stores it on a 0..200 scale.
	public static void storeTimePosition(float x, float y)
	{
		if (x > OnLock_Service.screenWidth) {
			x = OnLock_Service.screenWidth;
		} else if (x < 0.0F) {
			x = 0.0F;
		}
		if (y > OnLock_Service.screenHeight) {
			y = OnLock_Service.screenHeight;
		} else if (y < 0.0F) {
			y = 0.0F;
		}
		// The landscape position is written only when landscape positions are kept apart
		// (landscapePositions) and the screen is in landscape. Otherwise the portrait one is written.
		if ((zenbetro.settings.landscapePositions) && (OnLock_Service.inLandscape))
		{
			// Values are scaled to 0..200. On a 1080 px wide screen, x = 540 stores 100 and the
			// right edge stores 200. If screenWidth is 0 the clamp forces x to 0, 0/0 gives NaN
			// and the cast stores 0.
			zenbetro.settings.setLandTimePosX1((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setLandTimePosY1((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setTimePosX1((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setTimePosY1((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		// Both counters grow on every call, whichever branch ran.
		zenbetro.sliderCountX += 1;
		zenbetro.sliderCountY += 1;
	}

	/**
	 * This uses the same clamp and 0..200 scaling as storeTimePosition, for the offset values and
	 * offset counters.
	 */
	public static void storeDatePosition(float x, float y)
	{
		if (x > OnLock_Service.screenWidth) {
			x = OnLock_Service.screenWidth;
		} else if (x < 0.0F) {
			x = 0.0F;
		}
		if (y > OnLock_Service.screenHeight) {
			y = OnLock_Service.screenHeight;
		} else if (y < 0.0F) {
			y = 0.0F;
		}
		if ((zenbetro.settings.landscapePositions) && (OnLock_Service.inLandscape))
		{
			zenbetro.settings.setLandTimePosX2((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setLandTimePosY2((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setTimePosX2((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setTimePosY2((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		zenbetro.offsetCountX += 1;
		zenbetro.offsetCountY += 1;
	}

	/**
	 * Stores the buttons' position (the hide-all button's place) from their drag. Fields are
	 * written directly and layoutDirty is set instead of calling the setters. No slider counter
	 * changes.
	 */
	public static void storeButtonsPosition(float x, float y)
	{
		if (x > OnLock_Service.screenWidth) {
			x = OnLock_Service.screenWidth;
		} else if (x < 0.0F) {
			x = 0.0F;
		}
		if (y > OnLock_Service.screenHeight) {
			y = OnLock_Service.screenHeight;
		} else if (y < 0.0F) {
			y = 0.0F;
		}
		if ((zenbetro.settings.landscapePositions) && (OnLock_Service.inLandscape))
		{
			zenbetro.settings.landHideAllPosX = ((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settingsDirty = true;
			zenbetro.settings.landHideAllPosY = ((int)(y / OnLock_Service.screenHeight * 200.0F));
			zenbetro.settingsDirty = true;
			return;
		}
		zenbetro.settings.hideAllPosX = ((int)(x / OnLock_Service.screenWidth * 200.0F));
		zenbetro.settingsDirty = true;
		zenbetro.settings.hideAllPosY = ((int)(y / OnLock_Service.screenHeight * 200.0F));
		zenbetro.settingsDirty = true;
	}

	/**
	 * This uses the same clamp and 0..200 scaling, for the battery's position (m_nPosXBattery,
	 * its landscape twin) and the scale counters.
	 */
	public static void storeBatteryPosition(float x, float y)
	{
		if (x > OnLock_Service.screenWidth) {
			x = OnLock_Service.screenWidth;
		} else if (x < 0.0F) {
			x = 0.0F;
		}
		if (y > OnLock_Service.screenHeight) {
			y = OnLock_Service.screenHeight;
		} else if (y < 0.0F) {
			y = 0.0F;
		}
		if ((zenbetro.settings.landscapePositions) && (OnLock_Service.inLandscape))
		{
			zenbetro.settings.setLandPosXBattery((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setLandPosYBattery((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setPosXBattery((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setPosYBattery((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		zenbetro.scaleCountX += 1;
		zenbetro.scaleCountY += 1;
	}

	/**
	 * This uses the same clamp and 0..200 scaling, for the volume's position (m_nPosXVolume, its
	 * landscape twin) and the anchor counters.
	 */
	public static void storeVolumePosition(float x, float y)
	{
		if (x > OnLock_Service.screenWidth) {
			x = OnLock_Service.screenWidth;
		} else if (x < 0.0F) {
			x = 0.0F;
		}
		if (y > OnLock_Service.screenHeight) {
			y = OnLock_Service.screenHeight;
		} else if (y < 0.0F) {
			y = 0.0F;
		}
		if ((zenbetro.settings.landscapePositions) && (OnLock_Service.inLandscape))
		{
			zenbetro.settings.setLandPosXVolume((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setLandPosYVolume((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setPosXVolume((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setPosYVolume((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		zenbetro.anchorCountX += 1;
		zenbetro.anchorCountY += 1;
	}

	public static void broadcastHideToApps(int nStatusHide, Context context, boolean bRecentShow)
	{
		Intent hideIntent = new Intent();
		hideIntent.setAction("com.oksoft.hide");
		// 32 is Intent.FLAG_INCLUDE_STOPPED_PACKAGES, so receivers in apps that have not been
		// started yet still get the broadcast.
		hideIntent.addFlags(32);
		hideIntent.putExtra("m_nLongclkHide", zenbetro.settings.longClickHide);
		hideIntent.putExtra("bRecentShow", bRecentShow);
		hideIntent.putExtra("nStatusHide", nStatusHide);
		// The time is stamped before any broadcast is sent, even when the list turns out empty.
		OnLock_Service.lastHideBroadcastTime = System.currentTimeMillis();
		// The package list is read from the raw resource only while pendingList is empty. A read
		// error is swallowed and the lines already read stay in the list, so a partial list is
		// never reloaded.
		if (OnLock_Service.pendingList.size() < 1)
		{
			try
			{
				BufferedReader pkgReader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.oksoftapplist)));
				for (;;)
				{
					String packageName = pkgReader.readLine();
					if (packageName == null) {
						break;
					}
					OnLock_Service.pendingList.add(packageName);
				}
				pkgReader.close();
			}
			catch (Exception localException) {}
		}
		Iterator<String> it = OnLock_Service.pendingList.iterator();
		for (;;)
		{
			if (it.hasNext())
			{
				String packageName = it.next();
				// One explicit broadcast goes to each listed package, aimed at its
				// OnLock_BroadcastReceiver class. The same Intent is reused with a new component
				// each time.
				hideIntent.setComponent(new ComponentName(packageName, packageName + ".OnLock_BroadcastReceiver"));
				context.sendBroadcast(hideIntent);
				continue;
			}
			return;
		}
	}

	/**
	 * bState is unboxed, so a null argument throws NullPointerException. -16777216 is opaque black
	 * (0xFF000000), 8 is View.GONE and 0 is View.VISIBLE.
	 */
	public static void setBackgroundShade(Boolean bState)
	{
		if (OnLock_Service.shadeView == null) {
			return;
		}
		// The preview image is hidden whichever state is chosen.
		if (OnLock_Service.previewImage != null) {
			OnLock_Service.previewImage.setVisibility(8);
		}
		if (bState)
		{
			OnLock_Service.shadeView.setBackgroundColor(-16777216);
			if (OnLock_Service.shadeView != null) {
				OnLock_Service.shadeView.setVisibility(0);
			}
		}
		else
		{
			OnLock_Service.shadeView.setBackgroundColor(0);
			if (OnLock_Service.shadeView != null) {
				OnLock_Service.shadeView.setVisibility(8);
			}
		}
	}
	/**
	 * Every panel, dial and overlay is hidden first, then only what the current state allows is
	 * shown again. The idle items are never hidden here and are shown only when suspendTime is 0.
	 */
	public static void updateViewVisibility(boolean hideOverlays, boolean bRefresh)
	{
		if (OnLock_Service.instance == null) {
			return;
		}
		if (OnLock_Service.dialWindow == null) {
			return;
		}
		if (OnLock_Service.timeWindow != null) {
			OnLock_Service.timeWindow.setVisibility(8);
		}
		if (OnLock_Service.dateWindow != null) {
			OnLock_Service.dateWindow.setVisibility(8);
		}
		if (OnLock_Service.batteryWindow != null) {
			OnLock_Service.batteryWindow.setVisibility(8);
		}
		if (OnLock_Service.volumeWindow != null) {
			OnLock_Service.volumeWindow.setVisibility(8);
		}
		if (OnLock_Service.progressWindow != null) {
			OnLock_Service.progressWindow.setVisibility(8);
		}
		if (OnLock_Service.dialWindow != null) {
			OnLock_Service.dialWindow.setVisibility(8);
		}
		if (OnLock_Service.secondDialWindow != null) {
			OnLock_Service.secondDialWindow.setVisibility(8);
		}
		if (OnLock_Service.edgeClockItem != null) {
			OnLock_Service.edgeClockItem.setVisibility(8);
		}
		if (OnLock_Service.hourHandItem != null) {
			OnLock_Service.hourHandItem.setVisibility(8);
		}
		if (OnLock_Service.minuteHandItem != null) {
			OnLock_Service.minuteHandItem.setVisibility(8);
		}
		if (OnLock_Service.hourHandItem2 != null) {
			OnLock_Service.hourHandItem2.setVisibility(8);
		}
		if (OnLock_Service.minuteHandItem2 != null) {
			OnLock_Service.minuteHandItem2.setVisibility(8);
		}
		if (OnLock_Service.hourOutlineItem != null) {
			OnLock_Service.hourOutlineItem.setVisibility(8);
		}
		if (OnLock_Service.minuteOutlineItem != null) {
			OnLock_Service.minuteOutlineItem.setVisibility(8);
		}
		if (OnLock_Service.hourOutlineItem2 != null) {
			OnLock_Service.hourOutlineItem2.setVisibility(8);
		}
		if (OnLock_Service.minuteOutlineItem2 != null) {
			OnLock_Service.minuteOutlineItem2.setVisibility(8);
		}
		if (OnLock_Service.onOffButton != null) {
			OnLock_Service.onOffButton.setVisibility(8);
		}
		if (OnLock_Service.colorButton != null) {
			OnLock_Service.colorButton.setVisibility(8);
		}
		if (OnLock_Service.suspendTime == 0L)
		{
			if (OnLock_Service.closeItem != null) {
				OnLock_Service.closeItem.setVisibility(0);
			}
			if (OnLock_Service.crossItem != null) {
				OnLock_Service.crossItem.setVisibility(0);
			}
		}
		// Suppressed, paused without a resume, or deferred without override leaves everything
		// hidden except the idle items.
		if ((OnLock_Service.suppressed) || ((OnLock_Service.resumeTime == 0L) && (OnLock_Service.pauseTime != 0L)) || ((OnLock_Service.deferDisplay) && (!OnLock_Service.deferOverride))) {
			return;
		}
		// The same applies in landscape when the clock is hidden there (m_bHidelandscape).
		if ((zenbetro.settings.hideLandscape) && (OnLock_Service.inLandscape)) {
			return;
		}
		if (!zenbetro.settings.compactMode)
		{
			if (OnLock_Service.timeWindow != null) {
				OnLock_Service.timeWindow.setVisibility(0);
			}
			if (OnLock_Service.dateWindow != null) {
				OnLock_Service.dateWindow.setVisibility(0);
			}
			if (OnLock_Service.batteryWindow != null) {
				OnLock_Service.batteryWindow.setVisibility(0);
			}
			if (OnLock_Service.volumeWindow != null) {
				OnLock_Service.volumeWindow.setVisibility(0);
			}
			if (OnLock_Service.progressWindow != null) {
				OnLock_Service.progressWindow.setVisibility(0);
			}
			if (zenbetro.settings.edgeClock != 0) {
				if (OnLock_Service.edgeClockItem != null) {
					OnLock_Service.edgeClockItem.setVisibility(0);
				}
			}
			// Dial items and overlays appear only in the analog views (displayMode 1 or 2) and
			// with hideDial off. animateOverlays still runs when hideDial is set.
			if (zenbetro.settings.displayMode != 0) {
				if (!OnLock_Service.hideDial)
				{
					if (OnLock_Service.hourHandItem != null) {
						OnLock_Service.hourHandItem.setVisibility(0);
					}
					if (OnLock_Service.hourHandItem2 != null) {
						OnLock_Service.hourHandItem2.setVisibility(0);
					}
					if (OnLock_Service.hourOutlineItem != null) {
						OnLock_Service.hourOutlineItem.setVisibility(0);
					}
					if (OnLock_Service.hourOutlineItem2 != null) {
						OnLock_Service.hourOutlineItem2.setVisibility(0);
					}
					if (OnLock_Service.minuteHandItem != null) {
						OnLock_Service.minuteHandItem.setVisibility(0);
					}
					if (OnLock_Service.minuteHandItem2 != null) {
						OnLock_Service.minuteHandItem2.setVisibility(0);
					}
					if (OnLock_Service.minuteOutlineItem != null) {
						OnLock_Service.minuteOutlineItem.setVisibility(0);
					}
					if (OnLock_Service.minuteOutlineItem2 != null) {
						OnLock_Service.minuteOutlineItem2.setVisibility(0);
					}
					if (!hideOverlays)
					{
						if (OnLock_Service.dialWindow != null) {
							OnLock_Service.dialWindow.setVisibility(0);
						}
						if (OnLock_Service.secondDialWindow != null) {
							OnLock_Service.secondDialWindow.setVisibility(0);
						}
						// The reset is consumed only on a refresh that also shows the overlays.
						// Otherwise pendingReset stays set for a later call.
						if ((bRefresh) && (OnLock_Service.pendingReset))
						{
							OnLock_Service.pendingReset = false;
							OnLock_Service.lastDialState = -1;
						}
					}
				}
				animateOverlays();
			}
			notifyColorListeners();
			return;
		}
		// Compact mode shows only two dial items.
		if (OnLock_Service.hourHandItem != null) {
			OnLock_Service.hourHandItem.setVisibility(0);
		}
		if (OnLock_Service.hourOutlineItem != null) {
			OnLock_Service.hourOutlineItem.setVisibility(0);
		}
		updateHandRotation();
		if (bRefresh)
		{
			applyEdgeColor(OnLock_Service.instance, true);
		}
		else
		{
			applyEdgeColor(OnLock_Service.instance, false);
		}
		if (OnLock_Service.hourHandItem != null) {
			OnLock_Service.hourHandItem.setIcon(43, -1);
		}
		if (OnLock_Service.hourOutlineItem != null) {
			OnLock_Service.hourOutlineItem.setIcon(43, -1);
		}
	}

	/**
	 * Draws the clock again after a battery broadcast changed the level, the charging state or the
	 * temperature, so the battery item does not wait for the next minute to show it.
	 */
	public static void refreshBatteryIndicator()
	{
		if (OnLock_Service.instance == null) {
			return;
		}
		OnLock_Service.controller.updateWidget(OnLock_Service.instance);
	}

	/**
	 * The stream volume becomes a percentage, and a redraw is flagged only when it crosses a zone:
	 * 0, 1..32, 33..65, 66..100. For 7 of 15, 7 / 15 * 100 = 46.67 is truncated to 46, zone 2.
	 */
	public static void readSystemVolume()
	{
		if (OnLock_Service.instance == null) {
			return;
		}
		AudioManager audioManager;
		// Any exception is swallowed and volumePercent keeps its old value, so no redraw is
		// flagged either.
		try
		{
			audioManager = (AudioManager)OnLock_Service.instance.getSystemService(Context.AUDIO_SERVICE);
			int streamType = getVolumeStream();
			int maxVol = audioManager.getStreamMaxVolume(streamType);
			int curVol = (int)((float)audioManager.getStreamVolume(streamType) / maxVol * 100.0F);
			int oldZone;
			if (OnLock_Service.volumePercent == 0) {
				oldZone = 0;
			} else {
				oldZone = OnLock_Service.volumePercent < 33 ? 1 : OnLock_Service.volumePercent < 66 ? 2 : 3;
			}
			int newZone;
			if (curVol == 0) {
				newZone = 0;
			} else {
				newZone = curVol < 33 ? 1 : curVol < 66 ? 2 : 3;
			}
			if (oldZone != newZone) {
				ClockWidgetProvider.needsRedraw = true;
			}
			OnLock_Service.volumePercent = curVol;
			updateNotification(OnLock_Service.instance);
		}
		catch (Exception localException) {}
	}

	public static void placeDialWindow(int correctedX, int correctedY)
	{
		WindowManager windowManager = (WindowManager)ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE);
		int dialDiameter = getDialWidth();
		correctedX -= dialDiameter;
		correctedY -= dialDiameter;
		// A zero dial width means the dial is off, so the window is removed. An
		// IllegalArgumentException from a view that is not attached is ignored.
		if (dialDiameter == 0)
		{
			if (OnLock_Service.dialWindow == null) {
				return;
			}
			try
			{
				windowManager.removeView(OnLock_Service.dialWindow);
				return;
			}
			catch (IllegalArgumentException localIllegalArgumentException)
			{
				return;
			}
		}
		WindowManager.LayoutParams params;
		if (Build.VERSION.SDK_INT >= 26)
		{
			// 2038 is TYPE_APPLICATION_OVERLAY, required from API 26, and older releases use 2006,
			// TYPE_SYSTEM_OVERLAY. -3 is PixelFormat.TRANSLUCENT.
			params = new WindowManager.LayoutParams(dialDiameter, dialDiameter, 2038, zenbetro.settings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyInsets(params);
			}
		}
		else
		{
			params = new WindowManager.LayoutParams(dialDiameter, dialDiameter, 2006, zenbetro.settings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyInsets(params);
			}
		}
		// Keep the dial on screen unless it may be placed freely.
		if (!zenbetro.settings.allowOffscreen)
		{
			// With a dial of 200 on a 1080 px wide screen, x stays within -100..780. y may go down
			// to screenHeight but not above -100.
			if (correctedX > OnLock_Service.screenWidth - dialDiameter - dialDiameter / 2) {
				correctedX = OnLock_Service.screenWidth - dialDiameter - dialDiameter / 2;
			} else if (correctedX < -dialDiameter / 2) {
				correctedX = -dialDiameter / 2;
			}
			if (correctedY < -dialDiameter / 2) {
				correctedY = -dialDiameter / 2;
			} else if (correctedY > OnLock_Service.screenHeight) {
				correctedY = OnLock_Service.screenHeight;
			}
		}
		if (zenbetro.settings.anchorRight) {
			// Window coordinates here are offsets from the screen centre, hence the minus half
			// width and height. The anchorRight branch adds the full dial size and the other
			// branch adds half of it.
			params.x = (-OnLock_Service.screenWidth / 2 + correctedX + dialDiameter);
			// 25 is the neutral yOffset. Each step moves the window by 1/200 of screenHeight, so
			// yOffset 45 on a 2000 px screen adds (45 - 25) / 200 * 2000 = 200 px.
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialDiameter + (int)((zenbetro.settings.verticalOffset - 25) / 200.0F * OnLock_Service.screenHeight));
		} else {
			params.x = (-OnLock_Service.screenWidth / 2 + correctedX + dialDiameter / 2);
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialDiameter / 2 + (int)((zenbetro.settings.verticalOffset - 25) / 200.0F * OnLock_Service.screenHeight));
		}
		// Nothing is moved while the analog view is off (displayMode 0), even though params were
		// already built.
		if (zenbetro.settings.displayMode != 0) {
			if (OnLock_Service.embedded)
			{
				if (OnLock_Service.embeddedVisible)
				{
					RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dialDiameter, dialDiameter);
					// The embedded path uses plain margins from the corrected top-left, without
					// the centre shift or the yOffset term.
					layoutParams2.leftMargin = correctedX;
					layoutParams2.topMargin = correctedY;
					updateFullscreenLayout(OnLock_Service.dialWindow, layoutParams2);
					return;
				}
			}
			updateWindowLayout(windowManager, OnLock_Service.dialWindow, params);
		}
	}

	public static void placeSecondDialWindow(int correctedX, int correctedY)
	{
		if (OnLock_Service.secondDialWindow == null) {
			return;
		}
		WindowManager windowManager = (WindowManager)ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE);
		// This is the same getDialWidth value as the first overlay, used for both window sides.
		int dialRadius = getDialWidth();
		correctedX -= dialRadius;
		correctedY -= dialRadius;
		// Any exception while removing is ignored, not only IllegalArgumentException.
		if (dialRadius == 0)
		{
			try
			{
				windowManager.removeView(OnLock_Service.secondDialWindow);
				return;
			}
			catch (Exception localException)
			{
				return;
			}
		}
		WindowManager.LayoutParams params;
		if (Build.VERSION.SDK_INT >= 26)
		{
			params = new WindowManager.LayoutParams(dialRadius, dialRadius, 2038, zenbetro.settings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyInsets(params);
			}
		}
		else
		{
			params = new WindowManager.LayoutParams(dialRadius, dialRadius, 2006, zenbetro.settings.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyInsets(params);
			}
		}
		if (!zenbetro.settings.allowOffscreen)
		{
			if (correctedX > OnLock_Service.screenWidth - dialRadius - dialRadius / 2) {
				correctedX = OnLock_Service.screenWidth - dialRadius - dialRadius / 2;
			} else if (correctedX < -dialRadius / 2) {
				correctedX = -dialRadius / 2;
			}
			if (correctedY < -dialRadius / 2) {
				correctedY = -dialRadius / 2;
			} else if (correctedY > OnLock_Service.screenHeight) {
				correctedY = OnLock_Service.screenHeight;
			}
		}
		if (zenbetro.settings.anchorRight) {
			params.x = ((int)(-OnLock_Service.screenWidth / 2 + correctedX + dialRadius + 0.0F));
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialRadius + (int)((zenbetro.settings.verticalOffset - 25) / 200.0F * OnLock_Service.screenHeight + 0.0F));
		} else {
			params.x = ((int)(-OnLock_Service.screenWidth / 2 + correctedX + dialRadius / 2 + 0.0F));
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialRadius / 2 + (int)((zenbetro.settings.verticalOffset - 25) / 200.0F * OnLock_Service.screenHeight + 0.0F));
		}
		if (zenbetro.settings.displayMode != 0) {
			if (OnLock_Service.embedded)
			{
				if (OnLock_Service.embeddedVisible)
				{
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialRadius, dialRadius);
					layoutParams.leftMargin = correctedX;
					layoutParams.topMargin = correctedY;
					updateFullscreenLayout(OnLock_Service.secondDialWindow, layoutParams);
					return;
				}
			}
			updateWindowLayout(windowManager, OnLock_Service.secondDialWindow, params);
		}
	}

    /**
     * Positions the clock's overlay windows. Window x/y are offsets from the screen centre, and
     * every computed position is also stored on OnLock_Service.
     */

    public static void placeSecondDialHands(int x, int y) {
        if (OnLock_Service.hourHandItem2 != null) {
            WindowManager wm = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
            int minMargin = getDialWidth();
            int size = getSecondaryDialWidth();

            ClockSettings s = zenbetro.settings;
            int width, height;
            if (s.fixedHands) {
                if (OnLock_Service.inLandscape) {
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
                try { wm.removeView(OnLock_Service.minuteHandItem2.view); } catch (Exception unused) {}
                try { wm.removeView(OnLock_Service.hourHandItem2.view); } catch (Exception unused) {}
                try { wm.removeView(OnLock_Service.minuteOutlineItem2.view); } catch (Exception unused) {}
                try { wm.removeView(OnLock_Service.hourOutlineItem2.view); } catch (Exception unused) {}
                return;
            }

            WindowManager.LayoutParams lp;
            // 2038 is TYPE_APPLICATION_OVERLAY, which API 26+ requires for overlays, and -3 is
            // PixelFormat.TRANSLUCENT. Older releases use 2002, TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= 26) {
                lp = new WindowManager.LayoutParams(width, height, 2038, OnLock_Service.defaultWindowFlags, -3);
                if (Build.VERSION.SDK_INT >= 30) {
                    lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                    LayoutFlags.applyInsets(lp);
                }
            } else {
                lp = new WindowManager.LayoutParams(width, height, 2002, OnLock_Service.defaultWindowFlags, -3);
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
            OnLock_Service.secondDialHandsX = lp.x;
            OnLock_Service.secondDialHandsY = lp.y;

            // When embedded and shown, the hands are views inside a fullscreen layout rather than
            // separate windows. All four receive the same parameters.
            if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
                ClockItem hourHandItem2 = OnLock_Service.hourHandItem2;
                if (hourHandItem2 != null) {
                    OverlayView ov1 = hourHandItem2.view;
                    if (ov1 != null) updateFullscreenLayout(ov1, lp);
                }
                ClockItem minuteHandItem2 = OnLock_Service.minuteHandItem2;
                if (minuteHandItem2 != null) {
                    OverlayView ov2 = minuteHandItem2.view;
                    if (ov2 != null) updateFullscreenLayout(ov2, lp);
                }
                ClockItem hourOutlineItem2 = OnLock_Service.hourOutlineItem2;
                if (hourOutlineItem2 != null) {
                    OverlayView ov3 = hourOutlineItem2.view;
                    if (ov3 != null) updateFullscreenLayout(ov3, lp);
                }
                ClockItem minuteOutlineItem2 = OnLock_Service.minuteOutlineItem2;
                if (minuteOutlineItem2 != null) {
                    OverlayView ov4 = minuteOutlineItem2.view;
                    if (ov4 != null) updateFullscreenLayout(ov4, lp);
                }
            } else {
                ClockItem hourHandItem2 = OnLock_Service.hourHandItem2;
                if (hourHandItem2 != null) {
                    OverlayView ov1 = hourHandItem2.view;
                    if (ov1 != null) updateWindowLayout(wm, ov1, lp);
                }
                ClockItem minuteHandItem2 = OnLock_Service.minuteHandItem2;
                if (minuteHandItem2 != null) {
                    OverlayView ov2 = minuteHandItem2.view;
                    if (ov2 != null) updateWindowLayout(wm, ov2, lp);
                }
                ClockItem hourOutlineItem2 = OnLock_Service.hourOutlineItem2;
                if (hourOutlineItem2 != null) {
                    OverlayView ov3 = hourOutlineItem2.view;
                    if (ov3 != null) updateWindowLayout(wm, ov3, lp);
                }
                ClockItem minuteOutlineItem2 = OnLock_Service.minuteOutlineItem2;
                if (minuteOutlineItem2 != null) {
                    OverlayView ov4 = minuteOutlineItem2.view;
                    if (ov4 != null) updateWindowLayout(wm, ov4, lp);
                }
            }
        }
    }

    /**
     * Places the time window from the first entry of type 0. If none exists nothing changes. An
     * empty bitmap or a style of 0 removes the window.
     */
    public static void placeTimeWindow(int leftMargin, int topMargin) {
        WindowManager wm = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");

        ClockSettings s = zenbetro.settings;
        int typeMask = s.useAlternateWidgetStyle ? s.alternateWidgetStyle : s.widgetStyle;
        GlyphCacheEntry entry = null;
        for (int k = 0; k < OnLock_Service.glyphCache.size(); k++) {
            if (((GlyphCacheEntry) OnLock_Service.glyphCache.get(k)).type == 0) {
                entry = (GlyphCacheEntry) OnLock_Service.glyphCache.get(k);
                break;
            }
        }

        if (entry == null) {
            return;
        }

        int bitmapWidth = entry.width;
        int bitmapHeight = entry.height;

        if (bitmapWidth <= 0 || bitmapHeight <= 0 || typeMask == 0) {
            try { wm.removeView(OnLock_Service.timeWindow); }
            catch (Exception unused) {}
            return;
        }

        WindowManager.LayoutParams lp;
        // API 26+ uses TYPE_APPLICATION_OVERLAY (2038). Older releases use 2006,
        // TYPE_SYSTEM_OVERLAY.
        if (Build.VERSION.SDK_INT >= 26) {
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2038,
                    s.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        } else {
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2006,
                    s.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        }

        // Converts the top-left margin into the window centre offset from the screen centre, then
        // truncates. For example, screen 1080, leftMargin 100, width 300 and no offset give -540 +
        // 100 + 150 = -290.
        int pixelX = (int)((float)(-OnLock_Service.screenWidth / 2) + (float)leftMargin + (float)(bitmapWidth / 2) + OnLock_Service.timeDragX);
        int pixelY = (int)((float)(-OnLock_Service.screenHeight / 2) + (float)topMargin + (float)(bitmapHeight / 2) + OnLock_Service.timeDragY);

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
        OnLock_Service.timeWindowX = pixelX;
        OnLock_Service.timeWindowY = lp.y;

        // The embedded layout is positioned by the raw margins. The clamping and vertical offset
        // above apply only to the separate window.
        if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
            rl.leftMargin = leftMargin;
            rl.topMargin = topMargin;
            updateFullscreenLayout(OnLock_Service.timeWindow, rl);
        } else {
            updateWindowLayout(wm, OnLock_Service.timeWindow, lp);
        }
    }

    /**
     * The default dial is decoded once and cached in dialBitmap. The window is square, sized from
     * the bitmap width times dialScale / 100; for example, 50 on a 400 px bitmap gives 200 px.
     */
    public static void placeButtons(Context context, int x, int y) {
        if (OnLock_Service.onOffButton != null) {
            WindowManager wm = (WindowManager) context.getSystemService("window");

            if (wm != null) {
                ClockSettings cs = zenbetro.settings;
                float scale = (float) cs.dialScale / 100f;

                Bitmap bmp = OnLock_Service.whiteDialBitmap;
                if (bmp == null) {
                    bmp = BitmapFactory.decodeResource(OnLock_Service.instance.getResources(), R.drawable.whitedial);
                    OnLock_Service.whiteDialBitmap = bmp;
                }
                int width = (int)((float)bmp.getWidth() * scale);

                // A scale small enough to truncate the width to zero removes both dial windows
                // instead of adding a 0 px window.
                if (width == 0) {
                    try { wm.removeView(OnLock_Service.onOffButton.view); }
                    catch (Exception unused) {}
                    try { wm.removeView(OnLock_Service.colorButton.view); }
                    catch (Exception unused) {}
                    return;
                }

                WindowManager.LayoutParams lp;
                if (Build.VERSION.SDK_INT >= 26) {
                    lp = new WindowManager.LayoutParams(width, width, 2038, OnLock_Service.alternateWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(lp);
                    }
                } else {
                    lp = new WindowManager.LayoutParams(width, width, 2002, OnLock_Service.alternateWindowFlags, -3);
                    if (Build.VERSION.SDK_INT >= 30) {
                        lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                        LayoutFlags.applyInsets(lp);
                    }
                }

                // No clamping here. x and y place the dial centre relative to the screen's
                // top-left corner, plus the stored dial offset.
                lp.x = -OnLock_Service.screenWidth / 2 + x + (int)OnLock_Service.buttonsDragX;
                lp.y = -OnLock_Service.screenHeight / 2 + y + (int)OnLock_Service.buttonsDragY;
                OnLock_Service.buttonsWindowX = lp.x;
                OnLock_Service.buttonsWindowY = lp.y;

                ClockItem h1 = OnLock_Service.colorButton;
                if (h1 != null) {
                    OverlayView ov = h1.view;
                    if (ov != null) updateWindowLayout(wm, ov, lp);
                }
                ClockItem h2 = OnLock_Service.onOffButton;
                if (h2 != null) {
                    OverlayView ov = h2.view;
                    if (ov != null) updateWindowLayout(wm, ov, lp);
                }
            }
        }
    }

    /**
     * Same placement as the type 0 widget, but for the first type 6 entry (the progress bar) and
     * its size. An empty bitmap or a size of 0 removes its window.
     */
    public static void placeProgressWindow(int leftMargin, int topMargin) {
        WindowManager wm = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");

        int typeMask = zenbetro.settings.progressSize;
        GlyphCacheEntry entry = null;
        for (int k = 0; k < OnLock_Service.glyphCache.size(); k++) {
            if (((GlyphCacheEntry) OnLock_Service.glyphCache.get(k)).type == 6) {
                entry = (GlyphCacheEntry) OnLock_Service.glyphCache.get(k);
                break;
            }
        }

        if (entry == null) {
            return;
        }

        int bitmapWidth = entry.width;
        int bitmapHeight = entry.height;

        if (bitmapWidth <= 0 || bitmapHeight <= 0 || typeMask == 0) {
            try { wm.removeView(OnLock_Service.progressWindow); }
            catch (Exception unused) {}
            return;
        }

        WindowManager.LayoutParams lp;
        if (Build.VERSION.SDK_INT >= 26) {
            ClockSettings s = zenbetro.settings;
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2038,
                    s.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        } else {
            ClockSettings s = zenbetro.settings;
            lp = new WindowManager.LayoutParams(bitmapWidth, bitmapHeight, 2006,
                    s.useAlternateFlags ? OnLock_Service.alternateWindowFlags : OnLock_Service.defaultWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        }

        int pixelX = (int)((float)(-OnLock_Service.screenWidth / 2) + (float)leftMargin + (float)(bitmapWidth / 2) + OnLock_Service.progressDragX);
        int pixelY = (int)((float)(-OnLock_Service.screenHeight / 2) + (float)topMargin + (float)(bitmapHeight / 2) + OnLock_Service.progressDragY);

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
        OnLock_Service.progressWindowX = pixelX;
        OnLock_Service.progressWindowY = lp.y;

        if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
            rl.leftMargin = leftMargin;
            rl.topMargin = topMargin;
            updateFullscreenLayout(OnLock_Service.progressWindow, rl);
        } else {
            updateWindowLayout(wm, OnLock_Service.progressWindow, lp);
        }
    }

    public static void updateHandRotation() {
        // Rotation needs both the W and X holders. Without them nothing is rotated.
        if (OnLock_Service.hourHandItem == null || OnLock_Service.minuteHandItem == null) return;
        ClockSettings s = zenbetro.settings;
        // Fixed hands reset only the hour-rotation views to upright. The minute views keep their
        // last angle.
        if (s.fixedHands) {
            OnLock_Service.hourHandItem.view.setRotation(0f);
            OnLock_Service.hourOutlineItem.view.setRotation(0f);
        } else {
            Calendar cal = Calendar.getInstance();
            int hour   = cal.get(Calendar.HOUR);
            int minute = cal.get(Calendar.MINUTE);
            // Calendar.HOUR runs 0-11. Each hour is 30 degrees plus 0.5 per minute, so 3:30 gives
            // 105 degrees for the hour hand and 180 for the minute hand. Seconds are ignored, so
            // hands move in whole-minute steps.
            float hr = hour * 30 + minute / 2f;
            float min = minute * 6;
            OnLock_Service.hourHandItem.view.setRotation(hr);
            OnLock_Service.minuteHandItem.view.setRotation(min);
            if (OnLock_Service.hourHandItem2 != null)
                OnLock_Service.hourHandItem2.view.setRotation(hr);
            if (OnLock_Service.minuteHandItem2 != null)
                OnLock_Service.minuteHandItem2.view.setRotation(min);
            OnLock_Service.hourOutlineItem.view.setRotation(hr);
            OnLock_Service.minuteOutlineItem.view.setRotation(min);
            if (OnLock_Service.hourOutlineItem2 != null)
                OnLock_Service.hourOutlineItem2.view.setRotation(hr);
            if (OnLock_Service.minuteOutlineItem2 != null)
                OnLock_Service.minuteOutlineItem2.view.setRotation(min);
        }
    }

    /**
     * Static helpers that read and write shared state on OnLock_Service and zenbetro.settings. They
     * assume OnLock_Service.instance and the screen size are already set.
     */

    /**
     * posX and posY are screen coordinates measured from the top-left corner. The result is
     * written to every overlay that exists and is stored in lastX and lastY.
     */
    public static void placeHands(int posX, int posY) {
        Context context = OnLock_Service.instance;
        WindowManager winManager = (WindowManager) ServiceLocator.getService(context, "window");
        int minY = getDialWidth();
        int width = getDialWidth();
        int heightPx = width;
        ClockSettings pref = zenbetro.settings;
        boolean landscape = OnLock_Service.inLandscape;

        if (pref.customSize) {
            int fallbackW, fallbackH;
            OnLock_Service.clockDragX = 0f; OnLock_Service.clockDragY = 0f;
            minY = 0;

            if (landscape) {
                // Size settings are on a scale where 200 means the full screen. For example, a
                // width of 1080 px with portraitWidth 50 gives 1080 * 50 / 200 = 270 px.
                fallbackW = OnLock_Service.screenWidth * pref.landscapeWidth / 200;
                fallbackH = OnLock_Service.screenHeight * pref.landscapeHeight / 200;
            } else {
                fallbackW = OnLock_Service.screenWidth * pref.portraitWidth / 200;
                fallbackH = OnLock_Service.screenHeight * pref.portraitHeight / 200;
            }

            // A zero percentage falls back to 1/200 of the screen. On screens narrower than 200 px
            // this is still 0, which triggers the removal below.
            if (fallbackW == 0) {
                width = (int)((float)OnLock_Service.screenWidth / 200f);
            } else {
                width = fallbackW;
            }
            if (fallbackH == 0) {
                heightPx = (int)((float)OnLock_Service.screenHeight / 200f);
            } else {
                heightPx = fallbackH;
            }
        }

        // A zero-sized window is never laid out; all overlays are taken down instead. Each removal
        // has its own try block, so a view that was never attached does not stop the others from
        // being removed.
        if (width == 0 || heightPx == 0) {
            try {
                if (OnLock_Service.minuteHandItem != null) winManager.removeView(OnLock_Service.minuteHandItem.view);
            } catch (Exception ignored) {}
            try {
                if (OnLock_Service.hourHandItem != null) {
                    winManager.removeView(OnLock_Service.hourHandItem.view);
                }
            } catch (Exception ignored) {}
            try {
                if (OnLock_Service.minuteOutlineItem != null) {
                    winManager.removeView(OnLock_Service.minuteOutlineItem.view);
                }
            } catch (Exception ignored) {}
            try {
                if (OnLock_Service.hourOutlineItem != null) {
                    winManager.removeView(OnLock_Service.hourOutlineItem.view);
                }
            } catch (Exception ignored) {}
            return;
        }

        WindowManager.LayoutParams lp;
        // Window type 2038 is only accepted from API 26; older releases use 2002.
        if (Build.VERSION.SDK_INT >= 26) {
            lp = new WindowManager.LayoutParams(width, heightPx, 2038, OnLock_Service.defaultWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        } else {
            lp = new WindowManager.LayoutParams(width, heightPx, 2002, OnLock_Service.defaultWindowFlags, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        }

        int constrainedX;
        int constrainedY;
        // Without free movement, the clock's centre is kept at least half its width inside the
        // screen. The top limit is minY / 2 rather than half the height.
        if (!pref.allowOffscreen) {
            int maxX = OnLock_Service.screenWidth - (width / 2);
            if (posX > maxX) constrainedX = maxX;
            else if (posX < width / 2) constrainedX = width / 2;
            else constrainedX = posX;
            int maxY = OnLock_Service.screenHeight - (heightPx / 2);
            if (posY > maxY) constrainedY = maxY;
            else if (posY < minY / 2) constrainedY = minY / 2;
            else constrainedY = posY;
        } else if (pref.customSize) {
            int maxX = OnLock_Service.screenWidth - width;
            if (posX > maxX) constrainedX = maxX;
            else if (posX < width) constrainedX = width;
            else constrainedX = posX;
            int maxY = OnLock_Service.screenHeight - heightPx;
            if (posY > maxY) constrainedY = maxY;
            else if (posY < minY) constrainedY = minY;
            else constrainedY = posY;
        } else {
            constrainedX = posX;
            constrainedY = posY;
        }

        int x;
        int y;
        // This converts from a top-left origin to an offset from the screen centre. For example,
        // with screenWidth 1080 and posX 540, the offset is 0.
        if (pref.alignLeft) {
            x = (-OnLock_Service.screenWidth / 2) + constrainedX;
            y = (-OnLock_Service.screenHeight / 2) + constrainedY + (int)OnLock_Service.clockDragY;
        } else {
            x = (-OnLock_Service.screenWidth / 2) + constrainedX + (width / 2) + (int)OnLock_Service.clockDragX;
            y = (-OnLock_Service.screenHeight / 2) + constrainedY + (int)OnLock_Service.clockDragY;
        }

        // This is a second clamp on the centre-based offset. It lets the clock overhang the sides
        // and bottom by a quarter of its size, but not the top.
        if (!pref.allowOffscreen) {
            if (x > OnLock_Service.screenWidth / 2 - width / 4) x = OnLock_Service.screenWidth / 2 - width / 4;
            else if (x < -OnLock_Service.screenWidth / 2 + width / 4) x = -OnLock_Service.screenWidth / 2 + width / 4;
            if (y > OnLock_Service.screenHeight / 2 - heightPx / 4) y = OnLock_Service.screenHeight / 2 - heightPx / 4;
            else if (y < -OnLock_Service.screenHeight / 2 + heightPx / 2) y = -OnLock_Service.screenHeight / 2 + heightPx / 2;
        }

        // A verticalOffset of 25 adds nothing. For example, a screenHeight of 2000 with
        // verticalOffset 45 gives 2000 * 20 / 200 = 200 px downward.
        int settingOffset = (int)((float)OnLock_Service.screenHeight * ((float)(pref.verticalOffset - 25) / 200f));
        lp.x = x;
        lp.y = y + settingOffset;
        // The stored position includes the vertical offset, matching what was given to the window.
        OnLock_Service.lastX = x;
        OnLock_Service.lastY = y + settingOffset;

        // Window manager updates are used unless embedded mode is on and the embedded view is
        // attached.
        if (!OnLock_Service.embedded || !OnLock_Service.embeddedVisible) {
            if (OnLock_Service.hourHandItem != null && OnLock_Service.hourHandItem.view != null) {
                updateWindowLayout(winManager, OnLock_Service.hourHandItem.view, lp);
            }
            if (OnLock_Service.minuteHandItem != null && OnLock_Service.minuteHandItem.view != null) {
                updateWindowLayout(winManager, OnLock_Service.minuteHandItem.view, lp);
            }
            if (OnLock_Service.hourOutlineItem != null && OnLock_Service.hourOutlineItem.view != null) {
                updateWindowLayout(winManager, OnLock_Service.hourOutlineItem.view, lp);
            }
            if (OnLock_Service.minuteOutlineItem != null && OnLock_Service.minuteOutlineItem.view != null) {
                updateWindowLayout(winManager, OnLock_Service.minuteOutlineItem.view, lp);
            }
        } else {
            if (OnLock_Service.hourHandItem != null && OnLock_Service.hourHandItem.view != null) {
                updateFullscreenLayout(OnLock_Service.hourHandItem.view, lp);
            }
            if (OnLock_Service.minuteHandItem != null && OnLock_Service.minuteHandItem.view != null) {
                updateFullscreenLayout(OnLock_Service.minuteHandItem.view, lp);
            }
            if (OnLock_Service.hourOutlineItem != null && OnLock_Service.hourOutlineItem.view != null) {
                updateFullscreenLayout(OnLock_Service.hourOutlineItem.view, lp);
            }
            if (OnLock_Service.minuteOutlineItem != null && OnLock_Service.minuteOutlineItem.view != null) {
                updateFullscreenLayout(OnLock_Service.minuteOutlineItem.view, lp);
            }
        }
    }

    /**
     * The label is only built while it is empty. Clear it to force a recompute, for example after
     * the date or the format changes.
     */
    public static void updateDateString(Context ctx) {
        Objects.requireNonNull(ctx);
        if (OnLock_Service.label.length() == 0) {
            android.icu.util.Calendar chineseCal = new ChineseCalendar();
            Calendar now = Calendar.getInstance();
            chineseCal.setTimeInMillis(now.getTimeInMillis());

            // the extended year counts from the 2637 BC epoch of the Chinese calendar
            int chineseYear = chineseCal.get(android.icu.util.Calendar.EXTENDED_YEAR) - 2637;
            int chineseMonth = chineseCal.get(android.icu.util.Calendar.MONTH) + 1;
            int chineseDay = chineseCal.get(android.icu.util.Calendar.DAY_OF_MONTH);

            int[] chineseDate = LunarConverter.solarToLunar(
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
            String locLang = ctx.getResources().getConfiguration().getLocales().get(0).getISO3Language();
            // Korean locales use LunarConverter's result when it returns one; otherwise the ICU
            // values are kept.
            if (chineseDate != null && MiscUtils.objectEquals(locLang, "kor")) {
                chineseYear = chineseDate[0];
                chineseMonth = chineseDate[1];
                chineseDay = chineseDate[2];
            }

            String dateStr;
            if (zenbetro.settings.lunar == 2) {
                String[] months = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
                String[] dayChars = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
                String[] ganzhiPairs = {
                    "甲子","乙丑","丙寅","丁卯","戊辰","己巳",
                    "庚午","辛未","壬申","癸酉","甲戌","乙亥",
                    "丙子","丁丑","戊寅","己卯","庚辰","辛巳",
                    "壬午","癸未","甲申","乙酉","丙戌","丁亥",
                    "戊子","己丑","庚寅","辛卯","壬辰","癸巳",
                    "甲午","乙未","丙申","丁酉","戊戌","己亥",
                    "庚子","辛丑","壬寅","癸卯","甲辰","乙巳",
                    "丙午","丁未","戊申","己酉","庚戌","辛亥",
                    "壬子","癸丑","甲寅","乙卯","丙辰","丁巳",
                    "戊午","己未","庚申","辛酉","壬戌","癸亥"
                };
                // 1864 starts a sexagenary cycle
                String ganzhi = ganzhiPairs[(chineseYear - 1864) % ganzhiPairs.length] + "年";
                // Month indexing assumes the month is in 1..12.
                String cnMonth = months[chineseMonth - 1] + "月";
                String[] ten = {"初", "十", "廿", "卅"};
                String cnDay;
                // Days 10, 20 and 30 need fixed forms. Other days are a tens prefix plus a digit,
                // so day 15 gives "十" + "五".
                if (chineseDay == 10) cnDay = "初十";
                else if (chineseDay == 20) cnDay = "二十";
                else if (chineseDay == 30) cnDay = "三十";
                else if (chineseDay > 30) cnDay = "";
                else cnDay = ten[chineseDay / 10] + dayChars[chineseDay % 10 == 0 ? 9 : chineseDay % 10 - 1];
                dateStr = " " + ganzhi + cnMonth + cnDay;
            } else {
                // Other formats show month.day with a leading space, for example " 3.15".
                dateStr = " " + chineseMonth + "." + chineseDay;
            }
            OnLock_Service.label = dateStr;
        }
    }

    public static void registerSensor() {
        if (OnLock_Service.instance == null) return;
        SensorManager sm = (SensorManager) OnLock_Service.instance.getSystemService(Context.SENSOR_SERVICE);
        Objects.requireNonNull(sm);
        OnLock_Service.sensorManager = sm;
        OnLock_Service.acceleration = 0f;
        // Both readings start at resting gravity, so the first sensor event is measured against
        // gravity rather than against zero.
        OnLock_Service.accelerationCurrent = SensorManager.STANDARD_GRAVITY;
        OnLock_Service.accelerationLast = SensorManager.STANDARD_GRAVITY;
        if (OnLock_Service.motionListener == null) OnLock_Service.motionListener = new SensorEventHandler();
        if (zenbetro.settings.onShakeOn) {
            // Unregistering first stops repeated calls from registering the same listener twice.
            // The listener instance is reused so that unregistering matches the earlier
            // registration.
            OnLock_Service.sensorManager.unregisterListener(OnLock_Service.motionListener);
            OnLock_Service.sensorManager.registerListener(
                OnLock_Service.motionListener,
                OnLock_Service.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            OnLock_Service.sensorManager.unregisterListener(OnLock_Service.motionListener);
        }
    }

    public static void clearCaches() {
        for (int i = 0; i < OnLock_Service.glyphCache.size(); i++) {
            ((GlyphCacheEntry) OnLock_Service.glyphCache.get(i)).bitmap = null;
        }
        OnLock_Service.glyphCache.clear();
        for (int j = 0; j < OnLock_Service.listenerSlots.size(); j++) {
            ((ListenerSlot) OnLock_Service.listenerSlots.get(j)).bitmap = null;
        }
        OnLock_Service.listenerSlots.clear();
        // -1 in both indexes means nothing is cached. The widget is then flagged to redraw from
        // scratch.
        OnLock_Service.cachedState = -1;
        zenbetro.cachedIndex = -1;
        ClockWidgetProvider.needsRedraw = true;
        // Every settings edit reaches the clock through here; the wallpaper reloads its hands.
        ClockWallpaperService.frameDelay++;
    }

    public static void releaseSound() {
        // Pending sound callbacks are cancelled before the pool is released, so none of them run
        // against a released pool.
        OnLock_Service.mainHandler.removeCallbacks(OnLock_Service.chargeSoundRunnable);
        if (OnLock_Service.soundPool != null) OnLock_Service.soundPool.release();
        OnLock_Service.soundPool = null;
        OnLock_Service.chargeSoundId = -1;
        OnLock_Service.chargeStreamId = 0;
    }


    public static void updateBatteryOffsets() {
        ClockSettings settings = zenbetro.settings;
        int xOffset = settings.posXBattery;
        int yOffset = settings.posYBattery;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            xOffset = settings.landPosXBattery;
            yOffset = settings.landPosYBattery;
        }
        int randomRange = settings.shiftRange;
        // Random.nextInt needs a positive bound, which the check guarantees. A fixed clock
        // position turns jitter off. The clamp below bounds whatever the jitter returns.
        if (randomRange > 0 && OnLock_Service.pixelShiftActive && !settings.fixedClockPosition) {
            Random random = OnLock_Service.random;
            int nextInt = random.nextInt(randomRange);
            int range = settings.shiftRange;
            xOffset = ServiceLocator.applyShift(range, 2, nextInt, xOffset);
            int nextInt1 = random.nextInt(range);
            yOffset = ServiceLocator.applyShift(settings.shiftRange, 2, nextInt1, yOffset);
        }
        if (xOffset>200) {
            xOffset = 200;
        } else if (xOffset<0) {
            xOffset = 0;
        }
        if (yOffset>200) {
            yOffset = 200;
        } else if (yOffset<0) {
            yOffset = 0;
        }
        // Offsets are clamped to 0..200 and mapped as a fraction of screenWidth and screenHeight.
        // For example, x = 100 with screenWidth = 1080 gives 540.
        OnLock_Service.batteryPixelX = (int)(((float)(xOffset)/200f)* OnLock_Service.screenWidth);
        OnLock_Service.batteryPixelY = (int)(((float)(yOffset)/200f)* OnLock_Service.screenHeight);
    }

    public static void updateSecondDialOffsets(){
        ClockSettings settings = zenbetro.settings;
        int xOffset = settings.posXAnalog2;
        int yOffset = settings.posYAnalog2;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            xOffset = settings.landPosXAnalog2;
            yOffset = settings.landPosYAnalog2;
        }
        int randomRange = settings.shiftRange;
        // Same rules as the primary hand. Jitter needs a positive range and a non-fixed position,
        // and the result is clamped to 0..200.
        if (randomRange > 0 && OnLock_Service.pixelShiftActive && !settings.fixedClockPosition) {
            Random random = OnLock_Service.random;
            int nextInt = random.nextInt(randomRange);
            int range = settings.shiftRange;
            xOffset = ServiceLocator.applyShift(range, 2, nextInt, xOffset);
            int nextInt1 = random.nextInt(range);
            yOffset = ServiceLocator.applyShift(settings.shiftRange, 2, nextInt1, yOffset);
        }
        if (xOffset>200) {
            xOffset = 200;
        } else if (xOffset<0) {
            xOffset = 0;
        }
        if (yOffset>200) {
            yOffset = 200;
        } else if (yOffset<0) {
            yOffset = 0;
        }
        // For example, y = 50 with screenHeight = 2000 gives a second dial Y offset of 500.
        OnLock_Service.secondDialPixelX = (int)(((float)(xOffset)/200f)* OnLock_Service.screenWidth);
        OnLock_Service.secondDialPixelY = (int)(((float)(yOffset)/200f)* OnLock_Service.screenHeight);
    }

    public static int getDialWidth() {
        float scale = zenbetro.settings.dialScale/100f;
        Bitmap bitmap = OnLock_Service.whiteDialBitmap;
        if (bitmap==null) {
            // Decoding here goes through OnLock_Service.instance, so that must be set whenever the
            // dial bitmap is not cached yet.
            OnLock_Service.whiteDialBitmap = bitmap = BitmapFactory.decodeResource(OnLock_Service.instance.getResources(), R.drawable.whitedial);
        }
        // For example, dialScale 150 on a 200-pixel dial gives 300.
        return (int)(bitmap.getWidth()*scale);
    }

    /**
     * This is measured on the primary dial bitmap, scaled by the secondary percentage.
     */
    public static int getSecondaryDialWidth() {
        float scale = zenbetro.settings.secondaryDialScale/100f;
        Bitmap bitmap = OnLock_Service.whiteDialBitmap;
        if (bitmap==null) {
            OnLock_Service.whiteDialBitmap = bitmap = BitmapFactory.decodeResource(OnLock_Service.instance.getResources(), R.drawable.whitedial);
        }
        return (int)(bitmap.getWidth()*scale);
    }

    public static Bitmap createDialBitmap(Context context, float degrees, int handId, int sStyle, int dateFormat) {

        // A zero dial scale would give a zero-sized slot bitmap, which Bitmap.createBitmap
        // rejects, so this returns early.
        if ((context == null) || (zenbetro.settings.dialScale==0)) {
            return null;
        }

        if (OnLock_Service.whiteDialBitmap==null) {
            OnLock_Service.whiteDialBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.whitedial);
        }

        if (OnLock_Service.whiteDialIndexBitmap==null) {
            OnLock_Service.whiteDialIndexBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.whitedial_t);
        }

        if (OnLock_Service.blackDialBitmap==null) {
            OnLock_Service.blackDialBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blackdial);
        }

        if (OnLock_Service.blackDialIndexBitmap==null) {
            OnLock_Service.blackDialIndexBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.blackdial_t);
        }

        if (OnLock_Service.hourHandBitmap==null) {
            loadHandBitmaps(context);
        }

        ListenerSlot listenerSlot = null;

        // reuse the cached slot for this hand and style
        for (Iterator<ListenerSlot> iterator = OnLock_Service.listenerSlots.iterator(); iterator.hasNext(); ) {
            ListenerSlot slot = iterator.next();
            if (slot.kind==handId && slot.style==sStyle) {
                listenerSlot = slot;
                break;
            }
        }

        final ClockSettings settings = zenbetro.settings;
        float scale = settings.dialScale/100f;
        int[] colors = settings.colors;

        if (listenerSlot==null) {

            try {

                int fontType = settings.fontStyle;

                listenerSlot = new ListenerSlot();
                listenerSlot.kind = (byte)handId;
                listenerSlot.style = (byte)sStyle;
                listenerSlot.bitmap = Bitmap.createBitmap((int)(scale*OnLock_Service.whiteDialBitmap.getWidth()), (int)(scale*OnLock_Service.whiteDialBitmap.getHeight()), Bitmap.Config.ARGB_8888);
                listenerSlot.canvas = new Canvas(Objects.requireNonNull(listenerSlot.bitmap));

                switch (fontType) {
                    case 0:
                        listenerSlot.typeface = Typeface.DEFAULT;
                        break;
                    case 1:
                        listenerSlot.typeface = Typeface.DEFAULT_BOLD;
                        break;
                    case 2:
                        listenerSlot.typeface = Typeface.SERIF;
                        break;
                    case 3:
                        listenerSlot.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.otf");
                        break;
                    case 4:
                        if (zenbetro.customTypeface == null) {
                            listenerSlot.typeface = Typeface.DEFAULT;
                        } else {
                            listenerSlot.typeface = zenbetro.customTypeface;
                        }
                        break;
                    default:
                        final File customFontFile = new File(context.getFilesDir(),settings.fontFileName);
                        if (customFontFile.exists()) {
                            listenerSlot.typeface = Typeface.createFromFile(customFontFile);
                        } else {
                            listenerSlot.typeface = Typeface.DEFAULT;
                        }
                        break;
                }

                // Text size is 20 dp times the dial scale. For example, scale 1.5 gives 30 dp.
                float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 * scale, context.getResources().getDisplayMetrics());

                listenerSlot.textPaint.reset();
                listenerSlot.textPaint.setAntiAlias(true);
                listenerSlot.textPaint.setSubpixelText(true);
                listenerSlot.textPaint.setTextSize(size);
                listenerSlot.textPaint.setTextAlign(Paint.Align.CENTER);
                listenerSlot.textPaint.setTypeface(listenerSlot.typeface);

                listenerSlot.dialPaint.reset();
                listenerSlot.dialPaint.setAntiAlias(true);
                listenerSlot.dialPaint.setSubpixelText(true);
                // SRC_IN keeps each pixel's alpha and replaces its colour, so the bitmap is drawn
                // as a silhouette in the tint colour.
                listenerSlot.dialPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(colors[28], colors[29], colors[30], colors[31]), PorterDuff.Mode.SRC_IN));

                listenerSlot.dialOverlayPaint.reset();
                listenerSlot.dialOverlayPaint.setAntiAlias(true);
                listenerSlot.dialOverlayPaint.setSubpixelText(true);
                listenerSlot.dialOverlayPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.indexColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.firstHandPaint.setAntiAlias(true);
                listenerSlot.firstHandPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.hourHandColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.middleHandPaint.setAntiAlias(true);
                listenerSlot.middleHandPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.minuteHandColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.lastHandPaint.setAntiAlias(true);
                listenerSlot.lastHandPaint.setColorFilter(new PorterDuffColorFilter(zenbetro.secondHandColor, PorterDuff.Mode.SRC_IN));

                listenerSlot.tintPaint.reset();
                listenerSlot.tintPaint.setAntiAlias(true);
                listenerSlot.tintPaint.setSubpixelText(true);
                listenerSlot.tintPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(colors[104], colors[105], colors[106], colors[107]), PorterDuff.Mode.SRC_IN));

                final float smallDialFactor = settings.handsThickness/100f;
                final float smallSubDialWidthFactor = settings.handsLength/100f;
                // The hand bitmaps are rescaled from percentages whenever a slot is built. For
                // example, handsThickness 50 on a 40-pixel hand gives 20. A percentage that yields
                // zero width makes createScaledBitmap throw, and the catch handles it.
                OnLock_Service.scaledHourHandBitmap = Bitmap.createScaledBitmap(OnLock_Service.hourHandBitmap, (int)(OnLock_Service.hourHandBitmap.getWidth()*smallDialFactor), (int)(OnLock_Service.hourHandBitmap.getHeight()*smallSubDialWidthFactor), true);
                OnLock_Service.scaledMinuteHandBitmap = Bitmap.createScaledBitmap(OnLock_Service.minuteHandBitmap, (int)(OnLock_Service.minuteHandBitmap.getWidth()*smallDialFactor), (int)(OnLock_Service.minuteHandBitmap.getHeight()*smallSubDialWidthFactor), true);
                OnLock_Service.scaledSecondHandBitmap = Bitmap.createScaledBitmap(OnLock_Service.secondHandBitmap, (int)(smallDialFactor*OnLock_Service.secondHandBitmap.getWidth()), (int)(smallSubDialWidthFactor*OnLock_Service.secondHandBitmap.getHeight()), true);

                // drop the cached slot with the same style
                for (Iterator<ListenerSlot> iterator = OnLock_Service.listenerSlots.iterator(); iterator.hasNext(); ) {
                    ListenerSlot slot = iterator.next();
                    if (slot.style==listenerSlot.style) {
                        slot.bitmap = null;
                        iterator.remove();
                        break;
                    }
                }

                OnLock_Service.listenerSlots.add(listenerSlot);

            } catch (Exception ex) {
                clearCaches();
                return null;
            }

        }

        Bitmap bitmap = null;
        Canvas canvas = listenerSlot.canvas;

        Paint paint = listenerSlot.textPaint;

        if (canvas!=null) {

            // The slot bitmap is reused across calls, so it is cleared before each draw.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            switch (handId) {

                case 0:
                case 1:
                case 2:

                    if (handId == 0) {
                        bitmap = OnLock_Service.scaledHourHandBitmap;
                    } else if (handId == 1) {
                        bitmap = OnLock_Service.scaledMinuteHandBitmap;
                    } else {
                        bitmap = OnLock_Service.scaledSecondHandBitmap;
                    }

                    final Paint tmpPaint = settings.onColorHands ? handId == 0 ? listenerSlot.firstHandPaint : handId == 1 ? listenerSlot.middleHandPaint : listenerSlot.lastHandPaint : paint;
                    tmpPaint.setAlpha(settings.handsTransparency);
                    if (bitmap != null) {
                        final float offsetH = OnLock_Service.whiteDialBitmap.getWidth()/2.0f-bitmap.getWidth()/2.0f;
                        final float offsetV = OnLock_Service.whiteDialBitmap.getHeight()/2.0f-bitmap.getHeight()/2.0f;
                        // Scale, then rotate about the scaled centre of the hand, then translate.
                        // For example, a 200-pixel dial and a 20-pixel hand give offsetH 90, which
                        // becomes 135 at scale 1.5 and centres the hand on the dial.
                        matrix.postRotate(degrees, scale * (bitmap.getWidth() / 2.0f), scale * (bitmap.getHeight() / 2.0f));
                        matrix.postTranslate(scale * offsetH, scale * offsetV);
                        canvas.drawBitmap(bitmap, matrix, tmpPaint);
                    }

                    // The paints belong to the slot and are reused on later calls, so the alpha is
                    // restored to keep later draws opaque.
                    tmpPaint.setAlpha(255);

                    break;

                case 3:

                    Paint tmpPaint2 = settings.onColorDial ? listenerSlot.dialPaint : paint;
                    final Paint tmpPaint3 = settings.onColorIndex ? listenerSlot.dialOverlayPaint : paint;
                    tmpPaint2.setAlpha(settings.dialAlpha);
                    tmpPaint3.setAlpha(settings.dialAlpha);

                    switch (settings.analogStyle) {
                        case 0:
                            canvas.drawBitmap(OnLock_Service.whiteDialBitmap, matrix, tmpPaint2);
                            canvas.drawBitmap(OnLock_Service.whiteDialIndexBitmap, matrix, tmpPaint3);
                            break;

                        case 1: {

                            Bitmap dialWhite = OnLock_Service.blackDialBitmap;
                            Bitmap dialBlack = OnLock_Service.blackDialIndexBitmap;
                            // If a black dial bitmap is missing, the white one is drawn instead.
                            if (dialWhite==null) {
                                dialWhite = OnLock_Service.whiteDialBitmap;
                            }
                            if (dialBlack==null) {
                                dialBlack = OnLock_Service.whiteDialIndexBitmap;
                            }

                            canvas.drawBitmap(dialWhite, matrix, tmpPaint2);
                            canvas.drawBitmap(dialBlack, matrix, tmpPaint3);
                            break;
                        }

                        default: {

                            final File customFile = new File(context.getFilesDir(),"okdial1.png");

                            if (customFile.exists()) {
                                final String uri = customFile.getAbsolutePath();
                                bitmap = BitmapFactory.decodeFile(uri);
                                // A file that is no image decodes to null; the white dial stands
                                // in.
                                if (bitmap == null) {
                                    canvas.drawBitmap(OnLock_Service.whiteDialBitmap, matrix, tmpPaint2);
                                    break;
                                }
                                matrix = new Matrix(matrix);
                                // The custom dial is decoded on every call and pre-scaled to the
                                // size of the white dial, so any image size fills the same area.
                                // For example, a 400-pixel image on a 200-pixel dial is pre-scaled
                                // by 0.5 before the dial scale is applied.
                                matrix.preScale((float)OnLock_Service.whiteDialBitmap.getWidth()/(float)bitmap.getWidth(),(float)OnLock_Service.whiteDialBitmap.getHeight()/(float)bitmap.getHeight());
                                canvas.drawBitmap(bitmap, matrix, tmpPaint2);
                            } else {
                                canvas.drawBitmap(OnLock_Service.whiteDialBitmap, matrix, tmpPaint2);
                            }

                            break;

                        }

                    }
                    tmpPaint2.setAlpha(255);
                    tmpPaint3.setAlpha(255);

                    break;

                case 4:
                case 5:

                    final boolean rightDate = handId==4;
                    final float alpha = (rightDate ? settings.daySize : settings.dateSize)/255f;
                    // Box position and scale are fractions of 255. For example, dayX 128 on
                    // a 300-pixel slot bitmap gives a left edge of about 150.6.
                    final float leftDate = (rightDate ? settings.dayX : settings.dateX)*listenerSlot.bitmap.getWidth()/255f;
                    final float topDate = (rightDate ? settings.dayY : settings.dateY)*listenerSlot.bitmap.getHeight()/255f;
                    final String dateFormatStr = rightDate ?"EEE":"d";
                    Locale locale = Locale.getDefault();
                    if (settings.forceEnglish) {
                        locale = Locale.ENGLISH;
                    } else if (settings.forceJapanese) {
                        locale = Locale.JAPANESE;
                    }
                    // A dateFormat of 0 selects the primary time zone. Any other value selects the
                    // secondary one.
                    final String timeStamp = formatDate(dateFormatStr, locale, dateFormat == 0 ? settings.timeZoneAnalog1Id : settings.timeZoneAnalog2Id, OnLock_Service.displayTime);

                    String timeStampS = timeStamp;

                    if (rightDate) {
                        // A weekday shorter than three characters gets a leading space.
                        if (timeStampS.length()<3) {
                            timeStampS = " "+timeStampS;
                        }
                        if (settings.capital) {
                            timeStampS = timeStampS.toUpperCase(locale);
                        }
                    }

                    // The box size comes from the box bitmap scaled by the box scale over 255.
                    final float width = (rightDate ? OnLock_Service.dayBoxBitmap : OnLock_Service.dateBoxBitmap).getWidth()*alpha;
                    final float height = (rightDate ? OnLock_Service.dayBoxBitmap : OnLock_Service.dateBoxBitmap).getHeight()*alpha;

                    RectF rect = new RectF(leftDate, topDate, leftDate+width, topDate+height);

                    final float alphaF = settings.dialAlpha/255f;
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setSubpixelText(true);
                    paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 * alpha, context.getResources().getDisplayMetrics()));
                    paint.setTypeface(listenerSlot.typeface);

                    paint.setStyle(Paint.Style.FILL);
                    // Each colour is four consecutive entries of colors in alpha, red, green, blue
                    // order. Only the alpha is multiplied by dialAlpha/255, so 200 with dialAlpha
                    // 128 becomes 100.
                    paint.setColor(Color.argb((int)((rightDate ? colors[64] : colors[52])*alphaF), rightDate ? colors[65] : colors[53], rightDate ? colors[66] : colors[54], rightDate ? colors[67] : colors[55]));
                    canvas.drawRect(rect, paint);

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f);
                    paint.setColor(Color.argb((int)((rightDate ? colors[68] : colors[56])*alphaF), rightDate ? colors[69] : colors[57], rightDate ? colors[70] : colors[58], rightDate ? colors[71] : colors[59]));
                    canvas.drawRect(rect, paint);


                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.argb((int)((rightDate ? colors[48] : colors[60])*alphaF), rightDate ? colors[49] : colors[61], rightDate ? colors[50] : colors[62], rightDate ? colors[51] : colors[63]));
                    Rect tBounds = new Rect();
                    paint.getTextBounds(timeStampS,0,timeStampS.length(),tBounds);

                    // bounds.top is negative above the baseline, so subtracting it centres the
                    // glyph box vertically. For example, a box height of 40 and bounds from -20 to
                    // 0 put the baseline 30 below topDate.
                    canvas.drawText(timeStampS, leftDate + width * (rightDate ? 0.46f : 0.5f), topDate + ((height - tBounds.height()) / 2f - tBounds.top), paint);

                    break;

            }

            // A recycled or zero-width slot bitmap yields null.
            if (listenerSlot.bitmap!=null && !listenerSlot.bitmap.isRecycled() && listenerSlot.bitmap.getWidth()>0) {
                // The returned bitmap is the slot's own bitmap, so the next call with the same
                // hand and style clears and redraws it; use or copy it before then.
                return listenerSlot.bitmap;
            }
        }

        return null;
    }

    public static void updateDialOffsets(boolean fromSettings) {
        if (fromSettings) {
            ClockSettings settings = zenbetro.settings;
            boolean customSecDial = settings.fixedClockPosition;
            int xOffset;
            int yOffset;
            // A fixed clock position takes priority over the alternate positions and also disables
            // jitter.
            if (customSecDial) {
                xOffset = OnLock_Service.inLandscape ? settings.fixedClockXAlt : settings.fixedClockX;
                yOffset = OnLock_Service.inLandscape ? settings.fixedClockYAlt : settings.fixedClockY;
            } else if (settings.landscapePositions && OnLock_Service.inLandscape) {
                xOffset = settings.landPosX;
                yOffset = settings.landPosY;
            } else {
                xOffset = settings.analogPosX;
                yOffset = settings.analogPosY;
            }
            int randomRange = settings.shiftRange;
            if (randomRange > 0 && OnLock_Service.pixelShiftActive && !customSecDial) {
                Random random = OnLock_Service.random;
                int nextInt = random.nextInt(randomRange);
                int range = settings.shiftRange;
                xOffset = ServiceLocator.applyShift(range, 2, nextInt, xOffset);
                int nextInt1 = random.nextInt(range);
                yOffset = ServiceLocator.applyShift(settings.shiftRange, 2, nextInt1, yOffset);
            }
            if (xOffset>200) {
                xOffset = 200;
            } else if (xOffset<0) {
                xOffset = 0;
            }
            if (yOffset>200) {
                yOffset = 200;
            } else if (yOffset<0) {
                yOffset = 0;
            }
            OnLock_Service.dialPixelX = (int)(((float)(xOffset)/200f)* OnLock_Service.screenWidth);
            OnLock_Service.dialPixelY = (int)(((float)(yOffset)/200f)* OnLock_Service.screenHeight);
        } else {
            // When fromSettings is false, dragUnitsX and dragUnitsY are mapped directly, without
            // jitter or clamping to 0..200.
            OnLock_Service.dialPixelX = (int)(OnLock_Service.dragUnitsX/200f* OnLock_Service.screenWidth);
            OnLock_Service.dialPixelY = (int)(OnLock_Service.dragUnitsY/200f* OnLock_Service.screenHeight);
        }
    }

    // draws text with every digit centred in a cell as wide as the widest digit
    public static void drawTextWithFixedDigits(Canvas canvas, String text, float x, float y, Paint paint) {
        float digitWidth = 0.0F;
        int index = 0;
        for (int digit = 0; digit < 10; digit++) {
            digitWidth = Math.max(digitWidth, paint.measureText(String.valueOf(digit)));
        }
        int length = text.length();
        for (; index < length; index++) {
            char charAt = text.charAt(index);
            String character = String.valueOf(charAt);
            // Character.isDigit also accepts non-ASCII digits, and they get the cell of the widest
            // ASCII digit.
            if (Character.isDigit(charAt)) {
                canvas.drawText(character, (digitWidth - paint.measureText(character)) / 2.0F + x, y, paint);
                x += digitWidth;
            } else {
                canvas.drawText(character, x, y, paint);
                // Non-digits advance by their own width.
                x = paint.measureText(character) + x;
            }
        }
    }

    public static String formatDate(String pattern, Locale locale, String timeZoneId, long time) {
        // An empty pattern yields an empty string.
        if (pattern.length() != 0) {
            try {
                // One SimpleDateFormat is cached and shared. It is reused with a new pattern while
                // the locale is unchanged and replaced when the locale changes. SimpleDateFormat
                // is not thread-safe, so calls must not overlap across threads.
                if (OnLock_Service.dateFormatCache != null && MiscUtils.objectEquals(OnLock_Service.dateFormatLocale, locale)) {
                    SimpleDateFormat format = OnLock_Service.dateFormatCache;
                    if (format != null) {
                        format.applyPattern(pattern);
                    }
                } else {
                    OnLock_Service.dateFormatLocale = locale;
                    OnLock_Service.dateFormatCache = new SimpleDateFormat(pattern, locale);
                }
                DateFormat format = OnLock_Service.dateFormatCache;
                if (format != null) {
                    // An empty zone id means the device default. An unknown id makes
                    // TimeZone.getTimeZone return GMT.
                    format.setTimeZone(timeZoneId.length() > 0 ? TimeZone.getTimeZone(timeZoneId) : TimeZone.getDefault());
                }
                Format format1 = OnLock_Service.dateFormatCache;
                if (format1 != null) {
                    String formatted = format1.format(Long.valueOf(time));
                    if (formatted != null) {
                        return formatted;
                    }
                }
            } catch (Exception e) {
                // The fallback uses the device's default locale and time zone and ignores locale
                // and timeZoneId.
                return android.text.format.DateFormat.format(pattern, time).toString();
            }
        }
        return "";
    }

    public static PendingIntent buildWidgetPendingIntent(Context context, int viewId, int type) {
        Intent intent = new Intent(context, OnLock_Service.switchButtonListener.class);
        intent.setAction("okopenthedoor20000000");
        intent.putExtra("viewId", viewId);
        intent.putExtra("nType", type);
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        return PendingIntent.getBroadcast(context, viewId, intent, 201326592);
    }



    /**
     * Returns "" for an empty zone id or when no service instance exists. Otherwise it returns
     * text that starts with spaces, ready to append after a clock label.
     */
    public static String zoneSuffix(String zoneId) {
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
                        relative = ClockHelper.getStringResourceByName(service, "hour_ahead");
                    } else {
                        relative = String.format(ClockHelper.getStringResourceByName(service, "hours_ahead"), hours);
                    }
                } else if (hours < 0) {
                    if (hours == -1) {
                        relative = ClockHelper.getStringResourceByName(service, "hour_behind");
                    } else {
                        relative = String.format(ClockHelper.getStringResourceByName(service, "hours_behind"), Math.abs(hours));
                    }
                } else {
                    relative = ClockHelper.getStringResourceByName(service, "same_as_local");
                }
                String label = ClockHelper.getTimeZoneDisplayName(service, zoneId, null);
                // Style 0 gives the label plus the relative offset. Style 1 gives the long zone
                // name. Any other value gives the short name.
                int style = zenbetro.settings.timeZoneShowType;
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
            if (settings.landscapePositions && OnLock_Service.inLandscape) {
                // The alternate bounds are used only when both landscapePositions and inLandscape
                // are on.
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
        // In compact mode the dial windows are left as they are. The overlays below are still
        // updated.
        if (!zenbetro.settings.compactMode) {
            if (OnLock_Service.dialWindow != null) {
                OnLock_Service.dialWindow.setVisibility(visibilityVal);
            }
            if (OnLock_Service.secondDialWindow != null) {
                OnLock_Service.secondDialWindow.setVisibility(visibilityVal);
            }
        }
        if (OnLock_Service.hourHandItem != null) OnLock_Service.hourHandItem.setVisibility(visibilityVal);
        if (OnLock_Service.hourHandItem2 != null) OnLock_Service.hourHandItem2.setVisibility(visibilityVal);
        if (OnLock_Service.minuteHandItem != null) OnLock_Service.minuteHandItem.setVisibility(visibilityVal);
        if (OnLock_Service.minuteHandItem2 != null) OnLock_Service.minuteHandItem2.setVisibility(visibilityVal);
        if (OnLock_Service.hourOutlineItem != null) OnLock_Service.hourOutlineItem.setVisibility(visibilityVal);
        if (OnLock_Service.hourOutlineItem2 != null) OnLock_Service.hourOutlineItem2.setVisibility(visibilityVal);
        if (OnLock_Service.minuteOutlineItem != null) OnLock_Service.minuteOutlineItem.setVisibility(visibilityVal);
        if (OnLock_Service.minuteOutlineItem2 != null) OnLock_Service.minuteOutlineItem2.setVisibility(visibilityVal);
    }

    /**
     * Places the first item from the saved or alternate layout. The fourth, fifth and second
     * placers follow the same rules.
     */
    public static void updateTimeOffsets() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.timePosX1;
        int y = settings.timePosY1;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            x = settings.landTimePosX1;
            y = settings.landTimePosY1;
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
        OnLock_Service.timePixelX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.timePixelY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    /**
     * Each alternate value equals its base value plus 131072. When layoutNoLimits is on outside
     * compact mode, windowFlags is 256 higher than without it.
     */
    public static void updateWindowFlags() {
        ClockSettings settings = zenbetro.settings;
        boolean altFocusable = settings.altFocusableIm;
        OnLock_Service.focusOverlayFlags = altFocusable ? 394040 : 262968;
        OnLock_Service.defaultWindowFlags = settings.allowOffscreen && !settings.compactMode
                ? altFocusable ? 393768 : 262696
                : altFocusable ? 393512 : 262440;
        OnLock_Service.alternateWindowFlags = altFocusable ? 394024 : 262952;
    }

    public static void updateDateOffsets() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.timePosX2;
        int y = settings.timePosY2;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            x = settings.landTimePosX2;
            y = settings.landTimePosY2;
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
        OnLock_Service.datePixelX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.datePixelY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    /**
     * The dial bitmap is loaded once and reused on later calls. The resulting pixel position of
     * the buttons (the hide-all button's place) is written to buttonsPixelX and buttonsPixelY.
     */
    public static void updateButtonsOffset(OnLock_Service service) {
        if (OnLock_Service.whiteDialBitmap == null) {
            OnLock_Service.whiteDialBitmap = BitmapLoader.loadBitmap(service, R.drawable.whitedial);
        }
        ClockSettings settings = zenbetro.settings;
        int x;
        int y;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            x = settings.landHideAllPosX;
            y = settings.landHideAllPosY;
        } else {
            x = settings.hideAllPosX;
            y = settings.hideAllPosY;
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
        OnLock_Service.buttonsPixelX = posX;
        OnLock_Service.buttonsPixelY = posY;
    }

    public static void updateProgressOffsets() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.posXProgress;
        int y = settings.posYProgress;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            x = settings.landPosXProgress;
            y = settings.landPosYProgress;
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
        OnLock_Service.progressPixelX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.progressPixelY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    public static void updateVolumeOffsets() {
        ClockSettings settings = zenbetro.settings;
        int x = settings.posXVolume;
        int y = settings.posYVolume;
        if (settings.landscapePositions && OnLock_Service.inLandscape) {
            x = settings.landPosXVolume;
            y = settings.landPosYVolume;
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
        OnLock_Service.volumePixelX = (int) (x / 200.0F * OnLock_Service.screenWidth);
        OnLock_Service.volumePixelY = (int) (y / 200.0F * OnLock_Service.screenHeight);
    }

    /**
     * Touch handler for the buttons. pressTime is 0 when idle, the press start time while a
     * press is active, and -1 to mute move handling. The return value is true only when a move is
     * throttled or a hold longer than 200 ms is released; every other event returns false.
     */
    public static boolean handleButtonsTouch(int action, MotionEvent ev, View view) {
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                long startTime = OnLock_Service.pressTime;
                // A new press only starts from the idle state or the muted state. A second pointer
                // going down during an active press only moves the down point.
                if (startTime == 0 || startTime == -1) {
                    OnLock_Service.pressTime = System.currentTimeMillis();
                    view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(100).start();
                    OnLock_Service.pressAnimated = true;
                }
                OnLock_Service.touchDownX = ev.getRawX();
                OnLock_Service.touchDownY = ev.getRawY();
                OnLock_Service.dragStartPending = true;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                // throttle move handling
                if (System.currentTimeMillis() - OnLock_Service.lastMoveTime < OnLock_Service.moveThrottleMs) {
                    return true;
                }
                OnLock_Service.lastMoveTime = System.currentTimeMillis();
                long startTime = OnLock_Service.pressTime;
                // A start time of -1 turns move handling off until the next down or up resets it.
                if (startTime != -1) {
                    if (startTime == 0) {
                        OnLock_Service.pressTime = System.currentTimeMillis();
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
                    if (System.currentTimeMillis() - OnLock_Service.pressTime > 200 && !zenbetro.settings.positionLocked) {
                        // On the first move of a drag, the stored layout is refreshed from the
                        // down point and any earlier pending moves are committed. The dial drag is
                        // then measured from the dial's current offset to the screen centre.
                        if (OnLock_Service.dragStartPending) {
                            OnLock_Service.dragStartPending = false;
                            storeButtonsPosition(OnLock_Service.touchDownX, OnLock_Service.touchDownY);
                            updateButtonsOffset(OnLock_Service.instance);
                            // This is the dial position relative to the screen centre. On a 1080
                            // px width with buttonsPixelX 540, offsetX is 0.
                            float offsetX = -OnLock_Service.screenWidth / 2f + OnLock_Service.buttonsPixelX;
                            float offsetY = -OnLock_Service.screenHeight / 2f + OnLock_Service.buttonsPixelY;
                            applyPendingMove(true);
                            OnLock_Service.buttonsDragX = OnLock_Service.buttonsWindowX - offsetX;
                            OnLock_Service.buttonsDragY = OnLock_Service.buttonsWindowY - offsetY;
                        }
                        float x = ev.getRawX();
                        float y = ev.getRawY();
                        // Movement under 20 px on both axes during the first 500 ms counts as
                        // finger jitter, not a drag.
                        if (Math.abs(OnLock_Service.touchDownX - x) < 20f && Math.abs(OnLock_Service.touchDownY - y) < 20f) {
                            if (System.currentTimeMillis() - OnLock_Service.pressTime < 500) {
                                return false;
                            }
                        } else if (OnLock_Service.pressAnimated) {
                            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                            OnLock_Service.pressAnimated = false;
                        }
                        storeButtonsPosition(x, y);
                        updateButtonsOffset(OnLock_Service.instance);
                        Context ctx = view.getContext();
                        placeButtons(ctx, OnLock_Service.buttonsPixelX, OnLock_Service.buttonsPixelY);
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                // A release after 200 ms is treated as the end of a drag and consumed. A shorter
                // press records lastTapTime, which the 500 ms tap window above depends on.
                if (System.currentTimeMillis() - OnLock_Service.pressTime > 200) {
                    OnLock_Service.pressTime = 0;
                    OnLock_Service.lastTapTime = 0;
                    return true;
                }
                OnLock_Service.pressTime = 0;
                // Clearing pressTime returns the handler to idle for the next press.
                OnLock_Service.lastTapTime = System.currentTimeMillis();
                return false;
        }
        return false;
    }

    /**
     * Maps the face style setting to an internal code: 1 to 0, 2 to 2, 3 to 4, and 0 or any
     * unknown value to 3.
     */
    public static int getVolumeStream() {
        switch (zenbetro.settings.volumeType) {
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
     * positions. For example, a buttonsDragX of 54 px on a 1080 px wide screen adds 10 units.
     * Results are not clamped here.
     */
    public static void applyPendingMove(boolean forUnlock) {
        // Outside the unlock path, nothing is committed while a press is active (pressTime > 0),
        // so a drag in progress is not saved halfway.
        if (!forUnlock && OnLock_Service.pressTime > 0) return;
        if (OnLock_Service.clockDragX != 0 || OnLock_Service.clockDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            // In compact mode the clock uses the compact fields, chosen by inLandscape alone. The
            // dial and items below are not stored at all in compact mode, but their drags are
            // still cleared.
            if (settings.compactMode) {
                if (OnLock_Service.inLandscape) {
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
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.landPosX = (int) (OnLock_Service.clockDragX * 200 / OnLock_Service.screenWidth + settings.landPosX);
                    zenbetro.settingsDirty = true;
                    zenbetro.xChangeCount++;
                    settings.landPosY = (int) (OnLock_Service.clockDragY * 200 / OnLock_Service.screenHeight + settings.landPosY);
                    zenbetro.settingsDirty = true;
                    zenbetro.yChangeCount++;
                } else {
                    settings.setAnalogPosX((int) (OnLock_Service.clockDragX * 200 / OnLock_Service.screenWidth + settings.analogPosX));
                    settings.setAnalogPosY((int) (OnLock_Service.clockDragY * 200 / OnLock_Service.screenHeight + settings.analogPosY));
                }
            }
            // Drags are reset after commit so the same offset is never added twice.
            OnLock_Service.clockDragX = 0;
            OnLock_Service.clockDragY = 0;
        }
        if (OnLock_Service.buttonsDragX != 0 || OnLock_Service.buttonsDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            // The buttons (placed by placeButtons) store their offset through direct fields,
            // and settingsDirty marks the change. The clock and item branches call setters.
            if (!settings.compactMode) {
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.landHideAllPosX = (int) (OnLock_Service.buttonsDragX * 200 / OnLock_Service.screenWidth + settings.landHideAllPosX);
                    zenbetro.settingsDirty = true;
                    settings.landHideAllPosY = (int) (OnLock_Service.buttonsDragY * 200 / OnLock_Service.screenHeight + settings.landHideAllPosY);
                    zenbetro.settingsDirty = true;
                } else {
                    settings.hideAllPosX = (int) (OnLock_Service.buttonsDragX * 200 / OnLock_Service.screenWidth + settings.hideAllPosX);
                    zenbetro.settingsDirty = true;
                    settings.hideAllPosY = (int) (OnLock_Service.buttonsDragY * 200 / OnLock_Service.screenHeight + settings.hideAllPosY);
                    zenbetro.settingsDirty = true;
                }
            }
            OnLock_Service.buttonsDragX = 0;
            OnLock_Service.buttonsDragY = 0;
        }
        if (OnLock_Service.timeDragX != 0 || OnLock_Service.timeDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.setLandTimePosX1((int) (OnLock_Service.timeDragX * 200 / OnLock_Service.screenWidth + settings.landTimePosX1));
                    settings.setLandTimePosY1((int) (OnLock_Service.timeDragY * 200 / OnLock_Service.screenHeight + settings.landTimePosY1));
                } else {
                    settings.setTimePosX1((int) (OnLock_Service.timeDragX * 200 / OnLock_Service.screenWidth + settings.timePosX1));
                    settings.setTimePosY1((int) (OnLock_Service.timeDragY * 200 / OnLock_Service.screenHeight + settings.timePosY1));
                }
            }
            OnLock_Service.timeDragX = 0;
            OnLock_Service.timeDragY = 0;
        }
        if (OnLock_Service.dateDragX != 0 || OnLock_Service.dateDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.setLandTimePosX2((int) (OnLock_Service.dateDragX * 200 / OnLock_Service.screenWidth + settings.landTimePosX2));
                    settings.setLandTimePosY2((int) (OnLock_Service.dateDragY * 200 / OnLock_Service.screenHeight + settings.landTimePosY2));
                } else {
                    settings.setTimePosX2((int) (OnLock_Service.dateDragX * 200 / OnLock_Service.screenWidth + settings.timePosX2));
                    settings.setTimePosY2((int) (OnLock_Service.dateDragY * 200 / OnLock_Service.screenHeight + settings.timePosY2));
                }
            }
            OnLock_Service.dateDragX = 0;
            OnLock_Service.dateDragY = 0;
        }
        if (OnLock_Service.batteryDragX != 0 || OnLock_Service.batteryDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.setLandPosXBattery((int) (OnLock_Service.batteryDragX * 200 / OnLock_Service.screenWidth + settings.landPosXBattery));
                    settings.setLandPosYBattery((int) (OnLock_Service.batteryDragY * 200 / OnLock_Service.screenHeight + settings.landPosYBattery));
                } else {
                    settings.setPosXBattery((int) (OnLock_Service.batteryDragX * 200 / OnLock_Service.screenWidth + settings.posXBattery));
                    settings.setPosYBattery((int) (OnLock_Service.batteryDragY * 200 / OnLock_Service.screenHeight + settings.posYBattery));
                }
            }
            OnLock_Service.batteryDragX = 0;
            OnLock_Service.batteryDragY = 0;
        }
        if (OnLock_Service.volumeDragX != 0 || OnLock_Service.volumeDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.setLandPosXVolume((int) (OnLock_Service.volumeDragX * 200 / OnLock_Service.screenWidth + settings.landPosXVolume));
                    settings.setLandPosYVolume((int) (OnLock_Service.volumeDragY * 200 / OnLock_Service.screenHeight + settings.landPosYVolume));
                } else {
                    settings.setPosXVolume((int) (OnLock_Service.volumeDragX * 200 / OnLock_Service.screenWidth + settings.posXVolume));
                    settings.setPosYVolume((int) (OnLock_Service.volumeDragY * 200 / OnLock_Service.screenHeight + settings.posYVolume));
                }
            }
            OnLock_Service.volumeDragX = 0;
            OnLock_Service.volumeDragY = 0;
        }
        if (OnLock_Service.progressDragX != 0 || OnLock_Service.progressDragY != 0) {
            ClockSettings settings = zenbetro.settings;
            if (!settings.compactMode) {
                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                    settings.setLandPosXProgress((int) (OnLock_Service.progressDragX * 200 / OnLock_Service.screenWidth + settings.landPosXProgress));
                    settings.setLandPosYProgress((int) (OnLock_Service.progressDragY * 200 / OnLock_Service.screenHeight + settings.landPosYProgress));
                } else {
                    settings.setPosXProgress((int) (OnLock_Service.progressDragX * 200 / OnLock_Service.screenWidth + settings.posXProgress));
                    settings.setPosYProgress((int) (OnLock_Service.progressDragY * 200 / OnLock_Service.screenHeight + settings.posYProgress));
                }
            }
            OnLock_Service.progressDragX = 0;
            OnLock_Service.progressDragY = 0;
        }
    }


    /**
     * Static helpers that read and write the static fields of OnLock_Service and zenbetro.settings.
     * The view calls must run on the thread that owns those views.
     */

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
        if (OnLock_Service.dialWindow == null
                || OnLock_Service.dialWindow.findViewById(R.id.imgdial) == null
                || (zenbetro.settings.onAnalog2
                && OnLock_Service.secondDialWindow != null
                && OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2) == null)) {
            return;
        }
        // Dial hidden (no analog view, or the dial switched off): clear the images. analogStyle
        // 0 is the white dial, drawn below.
        if (zenbetro.settings.displayMode == 0 || zenbetro.settings.dialVisible == 0) {
            ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageBitmap(null);
            // The second dial is cleared only when it is enabled and its overlay exists.
            if (zenbetro.settings.onAnalog2 && OnLock_Service.secondDialWindow != null) {
                ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageBitmap(null);
            }
            return;
        }
        int dialKind = zenbetro.settings.analogStyle;
        // Kinds 0 and 1 always draw a generated dial and never read a dial file.
        if (dialKind == 0 || dialKind == 1) {
            OnLock_Service.dialWindow.findViewById(R.id.imgdial).setBackgroundColor(0);
            ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageResource(android.R.color.transparent);
            ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 6, 0));
            if (zenbetro.settings.onAnalog2 && OnLock_Service.secondDialWindow != null) {
                OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2).setBackgroundColor(0);
                ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageResource(android.R.color.transparent);
                ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 106, 1));
                ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setAlpha((float) zenbetro.settings.dialAlpha);
            }
            // The remote views get their own bitmap from a separate createDialBitmap call rather
            // than sharing the overlay's bitmap.
            if (OnLock_Service.remoteViews != null) {
                RemoteViewHelper.setBitmap(OnLock_Service.remoteViews, R.id.imgdial, createDialBitmap(context, 0.0F, 3, 6, 0));
            }
            OnLock_Service.dialWindow.findViewById(R.id.imgdial).setAlpha((float) zenbetro.settings.dialAlpha);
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
                OnLock_Service.dialWindow.findViewById(R.id.imgdial).setBackgroundColor(0);
                ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageResource(android.R.color.transparent);
                ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageBitmap(bitmap);
                ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 6, 0));
                if (zenbetro.settings.onAnalog2 && OnLock_Service.secondDialWindow != null) {
                    OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2).setBackgroundColor(0);
                    ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageResource(android.R.color.transparent);
                    ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageBitmap(bitmap);
                    ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageBitmap(createDialBitmap(context, 0.0F, 3, 106, 1));
                    ((ImageView) OnLock_Service.secondDialWindow.findViewById(R.id.imgdial2)).setImageAlpha(zenbetro.settings.dialAlpha);
                }
                if (OnLock_Service.remoteViews != null) {
                    RemoteViewHelper.setBitmap(OnLock_Service.remoteViews, R.id.imgdial, createDialBitmap(context, 0.0F, 3, 6, 0));
                }
                ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageAlpha(zenbetro.settings.dialAlpha);
                return;
            }
            OnLock_Service.dialWindow.findViewById(R.id.imgdial).setBackgroundColor(0);
            ((ImageView) OnLock_Service.dialWindow.findViewById(R.id.imgdial)).setImageResource(android.R.color.transparent);
            // If no "whitedial" drawable exists, getIdentifier returns 0 and
            // setBackgroundResource(0) clears the background. This fallback touches only the first
            // overlay, not the second dial or the remote views.
            OnLock_Service.dialWindow.findViewById(R.id.imgdial).setBackgroundResource(
                    context.getResources().getIdentifier("whitedial", "drawable", context.getPackageName()));
            OnLock_Service.dialWindow.findViewById(R.id.imgdial).setAlpha((float) zenbetro.settings.dialAlpha);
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
            if (zenbetro.settings.customHours.length() == 0) {
                OnLock_Service.hourHandBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.okhours_hands);
            } else if (zenbetro.settings.customHours.equals("default1hour")) {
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
                        : BitmapLoader.loadBitmap(context, R.drawable.okhours_hands);
            }
            if (zenbetro.settings.customMinutes.length() == 0) {
                OnLock_Service.minuteHandBitmap = BitmapLoader.loadBitmap(context, R.drawable.okminutes_hands);
            } else if (zenbetro.settings.customMinutes.equals("default1minutes")) {
                OnLock_Service.minuteHandBitmap = BitmapLoader.loadBitmap(context, R.drawable.okminutes1_hands);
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
            if (zenbetro.settings.customSeconds.length() == 0) {
                OnLock_Service.secondHandBitmap = BitmapLoader.loadBitmap(context, R.drawable.okseconds_hands);
            } else if (zenbetro.settings.customSeconds.equals("default1seconds")) {
                OnLock_Service.secondHandBitmap = BitmapLoader.loadBitmap(context, R.drawable.okseconds1_hands);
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
            OnLock_Service.dayBoxBitmap = BitmapLoader.loadBitmap(context, R.drawable.okday_hands);
            OnLock_Service.dateBoxBitmap = BitmapLoader.loadBitmap(context, R.drawable.okdate_hands);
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
        OnLock_Service.inLandscape = OnLock_Service.instance.getResources().getConfiguration().orientation != 1;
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
            if (OnLock_Service.updateTask == null) {
                OnLock_Service.updateTask = new BackgroundTask((byte) 3);
            }
            if (OnLock_Service.handler != null && OnLock_Service.updateTask != null) {
                // removeCallbacks matches by Runnable instance. Only posts of this exact
                // pendingTask object are removed, so it must stay the same object that was posted.
                OnLock_Service.handler.removeCallbacks(OnLock_Service.updateTask);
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
            offColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.settings.colors[16],
                            zenbetro.settings.colors[17],
                            zenbetro.settings.colors[18],
                            zenbetro.settings.colors[19]),
                    PorterDuff.Mode.SRC_IN);
            klocColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.settings.colors[116],
                            zenbetro.settings.colors[117],
                            zenbetro.settings.colors[118],
                            zenbetro.settings.colors[119]),
                    PorterDuff.Mode.SRC_IN);
            noklocColor = new PorterDuffColorFilter(
                    Color.argb(
                            zenbetro.settings.colors[120],
                            zenbetro.settings.colors[121],
                            zenbetro.settings.colors[122],
                            zenbetro.settings.colors[123]),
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
                            zenbetro.settings.colors[108],
                            zenbetro.settings.colors[109],
                            zenbetro.settings.colors[110],
                            zenbetro.settings.colors[111]),
                    PorterDuff.Mode.SRC_IN);
            // Light hand colours get a dark outline, dark ones a light outline
            if (zenbetro.settings.colors[109]
                    + zenbetro.settings.colors[110]
                    + zenbetro.settings.colors[111] > 364.79999999999995) {
                // The edge alpha is a third of the hand alpha, using integer division. 255 gives
                // 85, and anything below 3 gives 0.
                secondaryColor = new PorterDuffColorFilter(
                        Color.argb(zenbetro.settings.colors[108] / 3, 0, 0, 0),
                        PorterDuff.Mode.SRC_IN);
            } else {
                secondaryColor = new PorterDuffColorFilter(
                        Color.argb(zenbetro.settings.colors[108] / 3, 255, 255, 255),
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
        int alpha = touched ? 255 : zenbetro.settings.colors[84];
        if (touched) {
            OnLock_Service.edgeTouchTime = System.currentTimeMillis();
        }
        PorterDuffColorFilter filter = new PorterDuffColorFilter(
                Color.argb(
                        alpha,
                        zenbetro.settings.colors[85],
                        zenbetro.settings.colors[86],
                        zenbetro.settings.colors[87]),
                PorterDuff.Mode.SRC_IN);
        // Unlike the other colour methods, nothing here is caught, so exceptions reach the caller.
        Drawable edge = service.getDrawable(R.drawable.edge);
        edge.setColorFilter(filter);
    }

    public static void notifyColorListeners() {
        if (OnLock_Service.onOffButton == null || OnLock_Service.instance == null) {
            return;
        }
        // Any exception stops the remaining refresh calls.
        try {
            // Button filters are applied before the listeners refresh so that they redraw with the
            // new colours.
            applyButtonColors(OnLock_Service.instance);
            if (OnLock_Service.onOffButton != null) {
                OnLock_Service.onOffButton.setIcon(0, -1);
            }
            if (OnLock_Service.colorButton != null) {
                OnLock_Service.colorButton.setIcon(0, -1);
            }
            // Which icon the on/off button receives depends on hidden.
            if (OnLock_Service.hidden) {
                if (OnLock_Service.onOffButton != null) {
                    OnLock_Service.onOffButton.setIcon(95, -1);
                }
            } else if (OnLock_Service.onOffButton != null) {
                OnLock_Service.onOffButton.setIcon(94, -1);
            }
            if (OnLock_Service.colorButton != null) {
                OnLock_Service.colorButton.setIcon(99, -1);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Static helpers that manage the overlay views, the persistent notification and the clock
     * position. All state lives in static fields of OnLock_Service and zenbetro.
     */

    // for removing overlays
    public static void removeOverlays(boolean fullScreenMode, boolean enabled) {
        if (fullScreenMode) {
            if (OnLock_Service.embedded) {
                if (CZenbetroFullscreen.lockLayout != null) {
                    CZenbetroFullscreen.lockLayout.removeAllViews();
                }
            }

            // Each view is removed in its own try block, so a failure on one view does not leave
            // the ones after it attached. The catch clears the holder only when enabled is true.
            // That drops a holder even when removeView throws, for example when
            // OnLock_Service.instance is null or the view is no longer attached.
            try {
                if (OnLock_Service.edgeClockItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.edgeClockItem.view);

                    // When enabled is false, the view is detached but the holder keeps its
                    // reference. Code that re-adds the same views depends on this, so clear the
                    // reference only under enabled.
                    if (enabled) {
                        OnLock_Service.edgeClockItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.edgeClockItem = null;
                }
            }

            try {
                if (OnLock_Service.hourHandItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.hourHandItem.view);

                    if (enabled) {
                        OnLock_Service.hourHandItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.hourHandItem = null;
                }
            }

            try {
                if (OnLock_Service.hourHandItem2 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.hourHandItem2.view);

                    if (enabled) {
                        OnLock_Service.hourHandItem2 = null;
                    }

                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.hourHandItem2 = null;
                }
            }

            try {
                if (OnLock_Service.hourOutlineItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.hourOutlineItem.view);
                    if (enabled) {
                        OnLock_Service.hourOutlineItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.hourOutlineItem = null;
                }
            }

            // The on/off and colour buttons are left attached when keepSideOverlays is set. The
            // other items and windows are removed regardless of that setting.
            if (!zenbetro.settings.keepSideOverlays) {
                try {
                    if (OnLock_Service.onOffButton != null) {
                        Object systemService = OnLock_Service.instance.getSystemService("window");
                        Objects.requireNonNull(systemService);
                        ((WindowManager) systemService).removeView(OnLock_Service.onOffButton.view);
                        if (enabled) {
                            OnLock_Service.onOffButton = null;
                        }
                    }
                } catch (Exception e) {
                    if (enabled) {
                        OnLock_Service.onOffButton = null;
                    }
                }

                try {
                    if (OnLock_Service.colorButton != null) {
                        Object systemService = OnLock_Service.instance.getSystemService("window");
                        Objects.requireNonNull(systemService);
                        ((WindowManager) systemService).removeView(OnLock_Service.colorButton.view);
                        if (enabled) {
                            OnLock_Service.colorButton = null;
                        }
                    }
                } catch (Exception e) {
                    if (enabled) {
                        OnLock_Service.colorButton = null;
                    }
                }

            }

            try {
                if (OnLock_Service.hourOutlineItem2 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.hourOutlineItem2.view);
                    if (enabled) {
                        OnLock_Service.hourOutlineItem2 = null;
                    }
                }

            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.hourOutlineItem2 = null;
                }
            }


            try {
                if (OnLock_Service.crossItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.crossItem.view);
                    if (enabled) {
                        OnLock_Service.crossItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.crossItem = null;
                }
            }

            try {
                if (OnLock_Service.closeItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.closeItem.view);
                    if (enabled) {
                        OnLock_Service.closeItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.closeItem = null;
                }
            }

            try {
                if (OnLock_Service.minuteHandItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.minuteHandItem.view);
                    if (enabled) {
                        OnLock_Service.minuteHandItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.minuteHandItem = null;
                }
            }

            try {
                if (OnLock_Service.minuteHandItem2 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.minuteHandItem2.view);
                    if (enabled) {
                        OnLock_Service.minuteHandItem2 = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.minuteHandItem2 = null;
                }
            }

            try {
                if (OnLock_Service.minuteOutlineItem != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.minuteOutlineItem.view);
                    if (enabled) {
                        OnLock_Service.minuteOutlineItem = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.minuteOutlineItem = null;
                }
            }

            try {
                if (OnLock_Service.minuteOutlineItem2 != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.minuteOutlineItem2.view);
                    if (enabled) {
                        OnLock_Service.minuteOutlineItem2 = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.minuteOutlineItem2 = null;
                }
            }

            try {
                if (OnLock_Service.shadeView != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.shadeView);
                    if (enabled) {
                        // previewImage is cleared together with slotM so that neither is left
                        // pointing at a detached view.
                        OnLock_Service.shadeView = null;
                        OnLock_Service.previewImage = null;
                    }
                }

            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.shadeView = null;
                    OnLock_Service.previewImage = null;
                }
            }

            try {
                if (OnLock_Service.timeWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.timeWindow);
                    if (enabled) {
                        OnLock_Service.timeWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.timeWindow = null;
                }
            }

            try {
                if (OnLock_Service.dateWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.dateWindow);
                    if (enabled) {
                        OnLock_Service.dateWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.dateWindow = null;
                }
            }

            try {
                if (OnLock_Service.batteryWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.batteryWindow);
                    if (enabled) {
                        OnLock_Service.batteryWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.batteryWindow = null;
                }
            }

            try {
                if (OnLock_Service.volumeWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.volumeWindow);
                    if (enabled) {
                        OnLock_Service.volumeWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.volumeWindow = null;
                }
            }

            try {
                if (OnLock_Service.progressWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.progressWindow);
                    if (enabled) {
                        OnLock_Service.progressWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.progressWindow = null;
                }
            }

            try {
                if (OnLock_Service.dialWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.dialWindow);
                    if (enabled) {
                        OnLock_Service.dialWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.dialWindow = null;
                }
            }

            try {
                if (OnLock_Service.secondDialWindow != null) {
                    Object systemService = OnLock_Service.instance.getSystemService("window");
                    Objects.requireNonNull(systemService);
                    ((WindowManager) systemService).removeView(OnLock_Service.secondDialWindow);
                    if (enabled) {
                        OnLock_Service.secondDialWindow = null;
                    }
                }
            } catch (Exception e) {
                if (enabled) {
                    OnLock_Service.secondDialWindow = null;
                }
            }

        }


        // The caches are cleared whenever enabled is true, even when fullScreenMode is false and
        // no view was removed.
        if (enabled) {
            clearCaches();
        }
    }

    // update the notification of this service, which indicates that it is running in the background
    public static void updateNotification(Context context) {

        // Any failure while creating the channel is swallowed, and the notification is still built
        // below.
        try {
            NotificationManager notificationManager;
            if (Build.VERSION.SDK_INT >= 26) {
                Object systemService = context.getSystemService("notification");
                Objects.requireNonNull(systemService);
                notificationManager = (NotificationManager) systemService;
                OnLock_Service.notificationManager = notificationManager;
                String appname = ClockHelper.getStringResourceByName(context, "app_name");
                ChannelSupport.prepare();
                // Importance 2 is NotificationManager.IMPORTANCE_LOW, so the notification shows
                // without sound. The channel id must match the one passed to NotificationBuilder
                // below, or the notification is posted to a channel that does not exist. Creating
                // a channel that already exists with the same id updates its name and leaves the
                // user's settings alone.
                NotificationChannel notificationChannel = new NotificationChannel("noti_channel_v2_20000000", appname, 2);
                notificationChannel.setShowBadge(false);
                notificationChannel.setSound(null, null);
                notificationChannel.enableVibration(false);
                NotificationManager notificationManager2 = OnLock_Service.notificationManager;
                if (notificationManager2 != null) {
                    notificationManager2.createNotificationChannel(notificationChannel);
                }
            }

        } catch (Exception e) {
        }

        // Every exception here is swallowed. If OnLock_Service.instance is null, the
        // requireNonNull checks throw and no notification is posted.
        try {
            Intent launchIntent = new Intent(context, zenbetro.class);
            launchIntent.putExtra("updateNotification", true);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has
            // request code 1. FLAG_IMMUTABLE is required for PendingIntents from API 31 on.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationBuilder builder = new NotificationBuilder(context, "noti_channel_v2_20000000");
            Notification notification = builder.notification;
            builder.contentTitle = NotificationBuilder.limitLength(ClockHelper.getStringResourceByName(context, "app_name"));

            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            int[] ids = mgr.getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class));
            Objects.requireNonNull(ids);
            // The widgets are updated before ClockWidgetProvider.remoteViews is read below.
            BitmapLoader.updateWidgets(context, mgr, ids);

            RemoteViews remoteViews = ClockWidgetProvider.remoteViews;
            if (remoteViews != null) {
                remoteViews.setOnClickPendingIntent(R.id.widgetlayoutbg, buildWidgetPendingIntent(context, R.id.widgetlayoutbg, 0));
                remoteViews.setOnClickPendingIntent(R.id.statusbt, buildWidgetPendingIntent(context, R.id.statusbt, 4));
                // Indices 72 to 75 hold the widget background as alpha, red, green, blue, and 76
                // to 79 hold the text color in the same order. Each value is expected to be in 0
                // to 255.
                remoteViews.setInt(R.id.widgetlayout, "setBackgroundColor", Color.argb(zenbetro.settings.colors[72], zenbetro.settings.colors[73], zenbetro.settings.colors[74], zenbetro.settings.colors[75]));
                remoteViews.setInt(R.id.tvvolume, "setTextColor", Color.argb(zenbetro.settings.colors[76], zenbetro.settings.colors[77], zenbetro.settings.colors[78], zenbetro.settings.colors[79]));
                remoteViews.setInt(R.id.tvstatus, "setTextColor", Color.argb(zenbetro.settings.colors[76], zenbetro.settings.colors[77], zenbetro.settings.colors[78], zenbetro.settings.colors[79]));

                Object systemService4 = context.getSystemService("audio");
                Objects.requireNonNull(systemService4);
                AudioManager audioManager = (AudioManager) systemService4;
                int stream = getVolumeStream();
                int value = audioManager.getStreamMaxVolume(stream);
                int currentVolume = audioManager.getStreamVolume(stream);
                if (zenbetro.settings.volumePercent) {
                    // The volume is shown as a whole percentage, truncated rather than rounded.
                    // For example, 7 of 15 gives 46.67, shown as "46%". A maximum of 0 makes the
                    // division NaN, and (int) NaN is 0.
                    float v = (currentVolume / (float) value) * 100.0f;
                    String obj4 = "";
                    // The percent sign is dropped only at 100, so "100" stays as three characters
                    // like the largest value with a sign, such as "99%".
                    if (((int) v) < 100) {
                        obj4 = "%";
                    }
                    remoteViews.setTextViewText(R.id.tvvolume, ((int) v) + obj4);
                    remoteViews.setTextViewTextSize(R.id.tvvolume, 1, 20.0f);
                } else {
                    remoteViews.setTextViewText(R.id.tvvolume, currentVolume + "/" + value);
                    // A two-digit current volume, as in "12/15", uses the smaller 18 dp text so
                    // that it fits. Unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                    if (currentVolume < 10) {
                        remoteViews.setTextViewTextSize(R.id.tvvolume, 1, 20.0f);
                    } else {
                        remoteViews.setTextViewTextSize(R.id.tvvolume, 1, 18.0f);

                    }
                }

                // From API 31 the custom view is passed through the builder for both the normal
                // and the expanded layout. Older versions set contentView on the notification
                // directly.
                if (Build.VERSION.SDK_INT >= 31) {
                    builder.customContentView = remoteViews;
                    builder.customBigContentView = remoteViews;
                } else {
                    // noinspection deprecation
                    notification.contentView = remoteViews;
                }
            }

            builder.contentIntent = pendingIntent;
            if (zenbetro.settings.notificationIcon == 0) {
                // Calendar.HOUR is the 12-hour field and runs from 0 to 11. Value 0, meaning noon
                // or midnight, maps to the icon for 12, so each of the twelve values has its own
                // icon. The hour is the shown one, with the time offset and zone; the tick
                // rebuilds the notification when that hour changes.
                switch (OnLock_Service.calendar.get(Calendar.HOUR)) {
                    case 0:
                        notification.icon = R.drawable.cp_noti_icon12;
                        break;
                    case 1:
                        notification.icon = R.drawable.cp_noti_icon1;
                        break;
                    case 2:
                        notification.icon = R.drawable.cp_noti_icon2;
                        break;
                    case 3:
                        notification.icon = R.drawable.cp_noti_icon3;
                        break;
                    case 4:
                        notification.icon = R.drawable.cp_noti_icon4;
                        break;
                    case 5:
                        notification.icon = R.drawable.cp_noti_icon5;
                        break;
                    case 6:
                        notification.icon = R.drawable.cp_noti_icon6;
                        break;
                    case 7:
                        notification.icon = R.drawable.cp_noti_icon7;
                        break;
                    case 8:
                        notification.icon = R.drawable.cp_noti_icon8;
                        break;
                    case 9:
                        notification.icon = R.drawable.cp_noti_icon9;
                        break;
                    case 10:
                        notification.icon = R.drawable.cp_noti_icon10;
                        break;
                    case 11:
                        notification.icon = R.drawable.cp_noti_icon11;
                        break;
                }
            } else {
                notification.icon = R.drawable.noti_transparent;
            }

            builder.setFlag(2, true);
            builder.setFlag(16, false);
            // Priority only takes effect below API 26. From 26 on, the channel importance set
            // above decides instead. Priority -2 is PRIORITY_MIN, used only in icon mode 2, and 1
            // is PRIORITY_HIGH.
            if (Build.VERSION.SDK_INT < 26) {
                if (zenbetro.settings.notificationIcon == 2) {
                    builder.priority = -2;
                } else {
                    builder.priority = 1;
                }
            } else {
                builder.priority = 1;
            }

            Notification build = builder.build();
            Objects.requireNonNull(build);
            // Flag values 2 and 32 are Notification.FLAG_ONGOING_EVENT and FLAG_NO_CLEAR. They are
            // OR-ed onto the built notification so that the user cannot swipe it away or clear it,
            // whatever setFlag did before build().
            build.flags = build.flags | 2 | 32;
            // From API 34 the service is started in the foreground through ForegroundHelper. Older
            // versions pass id 20000000 directly. Calling it again with the same id replaces the
            // shown notification rather than adding a second one.
            if (Build.VERSION.SDK_INT >= 34) {
                OnLock_Service service2 = OnLock_Service.instance;
                Objects.requireNonNull(service2);
                ForegroundStarter.start(service2, build);
            } else {
                OnLock_Service service = OnLock_Service.instance;
                Objects.requireNonNull(service);
                service.startForeground(20000000, build);
            }
        } catch (Exception e) {
        }
    }

    // clamps the position to the allowed range and stores it scaled to 0..200
    public static void storeScaledPosition(float f, float f2) {
        // The position is first clamped to the screen size on each axis, so the stored value
        // always stays within 0 to 200.
        if (f > OnLock_Service.screenWidth) {
            f = OnLock_Service.screenWidth;
        } else if (f < 0) {
            f = 0;
        }
        if (f2 > OnLock_Service.screenHeight) {
            f2 = OnLock_Service.screenHeight;
        } else if (f2 < 0) {
            f2 = 0;
        }

        // The alternative position is written only when it is both enabled in settings and
        // currently active. Otherwise the normal position is written.
        if (zenbetro.settings.landscapePositions && OnLock_Service.inLandscape) {
            // The position is scaled to 0 to 200 by float division and truncated. For example, x =
            // 400 with screenWidth = 800 gives 100. A width of 0 clamps the position to 0, and
            // 0 / 0 is NaN, which (int) turns into 0.
            zenbetro.settings.setAltPositionX((int) ((f / OnLock_Service.screenWidth) * 200));
            zenbetro.settings.setAltPositionY((int) ((f2 / OnLock_Service.screenHeight) * 200));
        } else {
            zenbetro.settings.setPositionX((int) ((f / OnLock_Service.screenWidth) * 200));
            zenbetro.settings.setPositionY((int) ((f2 / OnLock_Service.screenHeight) * 200));
        }
        // Both counters are bumped on every call, even when the clamped position is unchanged.
        zenbetro.settingsRevision++;
        zenbetro.layoutRevision++;
    }

    // swaps the overlay states on every other tick
    public static void animateOverlays() {

        // Nothing runs when the service is gone or the animation is turned off, and the hand
        // colors are also left unchanged in that case.
        if (OnLock_Service.instance != null && !zenbetro.settings.overlayAnimationOff) {

            // On each tick the two halves of the hand items swap states. The hand items take one
            // pair of states, and the outline items take the other. Even and odd ticks exchange
            // the pairs.
            if (OnLock_Service.tickCount % 2 == 0) {
                // reverseAnimation gives each tick the assignment that the other parity would get.
                // It only shifts the animation by one tick.
                if (zenbetro.settings.reverseAnimation) {
                    if (OnLock_Service.hourHandItem != null) {
                        OnLock_Service.hourHandItem.setIcon(31, -1);
                    }
                    if (OnLock_Service.minuteHandItem != null) {
                        OnLock_Service.minuteHandItem.setIcon(32, -1);
                    }

                    if (OnLock_Service.hourHandItem2 != null) {
                        OnLock_Service.hourHandItem2.setIcon(31, -1);
                    }
                    if (OnLock_Service.minuteHandItem2 != null) {
                        OnLock_Service.minuteHandItem2.setIcon(32, -1);
                    }

                    if (OnLock_Service.hourOutlineItem != null) {
                        OnLock_Service.hourOutlineItem.setIcon(33, -1);
                    }
                    if (OnLock_Service.minuteOutlineItem != null) {
                        OnLock_Service.minuteOutlineItem.setIcon(34, -1);
                    }
                    if (OnLock_Service.hourOutlineItem2 != null) {
                        OnLock_Service.hourOutlineItem2.setIcon(33, -1);
                    }
                    if (OnLock_Service.minuteOutlineItem2 != null) {
                        OnLock_Service.minuteOutlineItem2.setIcon(34, -1);
                    }
                } else {
                    // Without reverse, on even ticks the hour hand items get 33 and the minute hand
                    // items 34, while the hour outline items get 31 and the minute outline items
                    // 32.
                    if (OnLock_Service.hourHandItem != null) {
                        OnLock_Service.hourHandItem.setIcon(33, -1);
                    }
                    if (OnLock_Service.minuteHandItem != null) {
                        OnLock_Service.minuteHandItem.setIcon(34, -1);
                    }
                    if (OnLock_Service.hourHandItem2 != null) {
                        OnLock_Service.hourHandItem2.setIcon(33, -1);
                    }
                    if (OnLock_Service.minuteHandItem2 != null) {
                        OnLock_Service.minuteHandItem2.setIcon(34, -1);
                    }
                    if (OnLock_Service.hourOutlineItem != null) {
                        OnLock_Service.hourOutlineItem.setIcon(31, -1);
                    }
                    if (OnLock_Service.minuteOutlineItem != null) {
                        OnLock_Service.minuteOutlineItem.setIcon(32, -1);
                    }
                    if (OnLock_Service.hourOutlineItem2 != null) {
                        OnLock_Service.hourOutlineItem2.setIcon(31, -1);
                    }
                    if (OnLock_Service.minuteOutlineItem2 != null) {
                        OnLock_Service.minuteOutlineItem2.setIcon(32, -1);
                    }
                }
            } else if (zenbetro.settings.reverseAnimation) {
                if (OnLock_Service.hourHandItem != null) {
                    OnLock_Service.hourHandItem.setIcon(33, -1);
                }
                if (OnLock_Service.minuteHandItem != null) {
                    OnLock_Service.minuteHandItem.setIcon(34, -1);
                }
                if (OnLock_Service.hourHandItem2 != null) {
                    OnLock_Service.hourHandItem2.setIcon(33, -1);
                }
                if (OnLock_Service.minuteHandItem2 != null) {
                    OnLock_Service.minuteHandItem2.setIcon(34, -1);
                }
                if (OnLock_Service.hourOutlineItem != null) {
                    OnLock_Service.hourOutlineItem.setIcon(31, -1);
                }
                if (OnLock_Service.minuteOutlineItem != null) {
                    OnLock_Service.minuteOutlineItem.setIcon(32, -1);
                }
                if (OnLock_Service.hourOutlineItem2 != null) {
                    OnLock_Service.hourOutlineItem2.setIcon(31, -1);
                }
                if (OnLock_Service.minuteOutlineItem2 != null) {
                    OnLock_Service.minuteOutlineItem2.setIcon(32, -1);
                }
            } else {
                if (OnLock_Service.hourHandItem != null) {
                    OnLock_Service.hourHandItem.setIcon(31, -1);
                }
                if (OnLock_Service.minuteHandItem != null) {
                    OnLock_Service.minuteHandItem.setIcon(32, -1);
                }
                if (OnLock_Service.hourHandItem2 != null) {
                    OnLock_Service.hourHandItem2.setIcon(31, -1);
                }
                if (OnLock_Service.minuteHandItem2 != null) {
                    OnLock_Service.minuteHandItem2.setIcon(32, -1);
                }
                if (OnLock_Service.hourOutlineItem != null) {
                    OnLock_Service.hourOutlineItem.setIcon(33, -1);
                }
                if (OnLock_Service.minuteOutlineItem != null) {
                    OnLock_Service.minuteOutlineItem.setIcon(34, -1);
                }
                if (OnLock_Service.hourOutlineItem2 != null) {
                    OnLock_Service.hourOutlineItem2.setIcon(33, -1);
                }
                if (OnLock_Service.minuteOutlineItem2 != null) {
                    OnLock_Service.minuteOutlineItem2.setIcon(34, -1);
                }
            }
            // Hand colors are applied after every holder has received its new state.
            OnLock_Service service = OnLock_Service.instance;
            Objects.requireNonNull(service);
            applyHandColors(service);
            // The next call gives the layers the other pair of states.
            OnLock_Service.tickCount++;
        }
    }

    /**
     * Positions the clock's floating windows. Window coordinates here are offsets of a window's
     * centre from the screen centre, so each method turns a top-left margin into such an offset
     * before clamping, shifting and anchoring it.
     */

    /**
     * Places the battery window (type 4). The order of steps matters: clamp, then vertical shift,
     * then anchoring. An anchored window takes its x and y from the anchor alone, so it is neither
     * clamped nor shifted.
     */
    public final void placeBatteryWindow(int leftMargin, int topMargin) {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        ClockSettings clockSettings = zenbetro.settings;
        int style = clockSettings.batterySize;
        // Anchor 1 uses the primary style and anchors 2 to 4 use the secondary style. Any other
        // anchor value keeps typeFourStyle. A resulting style of 0 hides the window below.
        switch (clockSettings.battery) {
            case 1:
                style = clockSettings.timeSize;
                break;
            case 2: /* fallthrough */
            case 3: /* fallthrough */
            case 4:
                style = clockSettings.size2;
                break;
        }
        ArrayList<GlyphCacheEntry> arrayList = OnLock_Service.glyphCache;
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
                    ClockView clockView = OnLock_Service.batteryWindow;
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
                layoutParams.x = (int) (leftMargin + ((-OnLock_Service.screenWidth) / 2) + (width / 2) + OnLock_Service.batteryDragX);
                layoutParams.y = (int) (topMargin + ((-OnLock_Service.screenHeight) / 2) + (height / 2) + OnLock_Service.batteryDragY);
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
                layoutParams.y += (int) ((clockSettings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);
                // Anchored modes place the window relative to an already placed element
                switch (clockSettings.battery) {
                    // Sits beside element 0 on the same row: the anchor's centre plus half of
                    // anchor.x plus half of this window's width.
                    case 1: {
                        Point anchor = measureElement(OnLock_Service.instance, 0);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.timeWindowX + width / 2;
                        layoutParams.y = (int) OnLock_Service.timeWindowY;
                        // When type 5 uses the same anchor it computes the same base position.
                        // Type 4 is therefore moved by element 5's measured x so the two do not
                        // sit on top of each other.
                        if (clockSettings.volume == clockSettings.battery) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                    case 2: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.dateWindowX + width / 2;
                        layoutParams.y = (int) OnLock_Service.dateWindowY;
                        if (clockSettings.volume == clockSettings.battery) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                    // Sits below element 1: half of anchor.y plus half of this window's height
                    // below the anchor's centre.
                    case 3: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.dateWindowX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.dateWindowY) + (height / 2);
                        if (clockSettings.volume == clockSettings.battery) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                    case 4: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.dateWindowX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.dateWindowY) + (height / 2);
                        // Anchor 4 is one further row down than anchor 3, lower by this window's
                        // own height.
                        layoutParams.y += height;
                        if (clockSettings.volume == clockSettings.battery) {
                            Point shift = measureElement(OnLock_Service.instance, 5);
                            layoutParams.x += shift.x;
                        }
                        break;
                    }
                }
                // Stored before either placement path, so the value is kept even when the
                // container path returns early.
                OnLock_Service.batteryWindowX = layoutParams.x;
                OnLock_Service.batteryWindowY = layoutParams.y;
                // Inside the attached container the view is laid out with the raw margins. The
                // centre-based window parameters computed above are then not applied.
                if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
                    ClockView clockView = OnLock_Service.batteryWindow;
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    updateFullscreenLayout(clockView, layoutParams2);
                    return;
                }
                ClockView clockView2 = OnLock_Service.batteryWindow;
                updateWindowLayout(windowManager, clockView2, layoutParams);
                return;
            }
        }
    }

    /**
     * Places the date window (type 1) using the same steps as type 4. The only anchor option is
     * placement directly below element 0.
     */
    public final void placeDateWindow(int leftMargin, int topMargin) {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        ClockSettings clockSettings = zenbetro.settings;
        // Unlike types 4 and 5 there is no style of its own. typeOneUsesPrimary chooses between
        // the two shared styles.
        int style = clockSettings.sameTextSize ? clockSettings.timeSize : clockSettings.size2;
        ArrayList<GlyphCacheEntry> arrayList = OnLock_Service.glyphCache;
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
                    ClockView clockView = OnLock_Service.dateWindow;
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
                layoutParams.x = (int) (leftMargin + ((-OnLock_Service.screenWidth) / 2) + (width / 2) + OnLock_Service.dateDragX);
                layoutParams.y = (int) (topMargin + ((-OnLock_Service.screenHeight) / 2) + (height / 2) + OnLock_Service.dateDragY);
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
                layoutParams.y += (int) ((clockSettings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);
                // Replaces the clamped and shifted position entirely.
                if (clockSettings.typeOneAnchored) {
                    Point anchor = measureElement(OnLock_Service.instance, 0);
                    layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.timeWindowX, width / 2);
                    layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.timeWindowY) + (height / 2);
                }
                // dateWindowX and dateWindowY are read by the anchored modes of the battery and
                // volume windows, so this method must run before theirs.
                OnLock_Service.dateWindowX = layoutParams.x;
                OnLock_Service.dateWindowY = layoutParams.y;
                if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
                    ClockView clockView = OnLock_Service.dateWindow;
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    updateFullscreenLayout(clockView, layoutParams2);
                    return;
                }
                ClockView clockView2 = OnLock_Service.dateWindow;
                updateWindowLayout(windowManager, clockView2, layoutParams);
                return;
            }
        }
    }

    /**
     * Places the clock widget at a screen edge. measureElement(…, 0).y is used for the width and
     * its x for the height.
     */
    public final void placeEdgeClock() {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        Point size = measureElement(OnLock_Service.instance, 0);
        int sizeY = size.y;
        int sizeX = size.x;
        ClockSettings gs = zenbetro.settings;
        // widgetSide 1 puts the centre half a width from the left edge. Any other value puts it
        // half a width from the right edge.
        int left = gs.edgeClock == 1 ? (sizeY / 2) : OnLock_Service.screenWidth - (sizeY / 2);
        // Simplifies to widgetPosition / 200 of the screen height. For example, widgetPosition 100
        // with screenHeight 2000 gives top 1000.
        int top = (int) (OnLock_Service.screenHeight - (200 - gs.edgeClockPosY) / 200.0f * (float) OnLock_Service.screenHeight);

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
        layoutParams.y += (int) ((gs.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);

        // updateViewLayout throws while the view is not yet attached. In that case it is added
        // instead, and failures of both calls are ignored.
        try {
            windowManager.updateViewLayout(OnLock_Service.edgeClockItem.view, layoutParams);
            return;
        } catch (Exception ignored) {
        }

        try {
            windowManager.addView(OnLock_Service.edgeClockItem.view, layoutParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Places the volume window (type 5) with the same anchor rules as type 4. It applies no extra
     * shift for a shared anchor because type 4 moves aside instead.
     */
    public final void placeVolumeWindow(int leftMargin, int topMargin) {
        WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
        ClockSettings clockSettings = zenbetro.settings;
        int style = clockSettings.volumeSize;
        switch (clockSettings.volume) {
            case 1:
                style = clockSettings.timeSize;
                break;
            case 2: /* fallthrough */
            case 3: /* fallthrough */
            case 4:
                style = clockSettings.size2;
                break;
        }
        ArrayList<GlyphCacheEntry> arrayList = OnLock_Service.glyphCache;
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
                    ClockView clockView = OnLock_Service.volumeWindow;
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
                layoutParams.x = (int) (leftMargin + ((-OnLock_Service.screenWidth) / 2) + (width / 2) + OnLock_Service.volumeDragX);
                layoutParams.y = (int) (topMargin + ((-OnLock_Service.screenHeight) / 2) + (height / 2) + OnLock_Service.volumeDragY);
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
                layoutParams.y += (int) ((clockSettings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);
                switch (clockSettings.volume) {
                    case 1: {
                        Point anchor = measureElement(OnLock_Service.instance, 0);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.timeWindowX + width / 2;
                        layoutParams.y = (int) OnLock_Service.timeWindowY;
                        break;
                    }
                    case 2: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = anchor.x / 2 + (int) OnLock_Service.dateWindowX + width / 2;
                        layoutParams.y = (int) OnLock_Service.dateWindowY;
                        break;
                    }
                    case 3: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.dateWindowX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.dateWindowY) + (height / 2);
                        break;
                    }
                    case 4: {
                        Point anchor = measureElement(OnLock_Service.instance, 1);
                        layoutParams.x = ServiceLocator.divideAndAdd(anchor.x, 2, (int) OnLock_Service.dateWindowX, width / 2);
                        layoutParams.y = (anchor.y / 2) + ((int) OnLock_Service.dateWindowY) + (height / 2);
                        layoutParams.y += height;
                        break;
                    }
                }
                OnLock_Service.volumeWindowX = layoutParams.x;
                OnLock_Service.volumeWindowY = layoutParams.y;
                if (OnLock_Service.embedded && OnLock_Service.embeddedVisible) {
                    ClockView clockView2 = OnLock_Service.volumeWindow;
                    RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height);
                    layoutParams2.leftMargin = leftMargin;
                    layoutParams2.topMargin = topMargin;
                    updateFullscreenLayout(clockView2, layoutParams2);
                    return;
                }
                ClockView clockView3 = OnLock_Service.volumeWindow;
                updateWindowLayout(windowManager, clockView3, layoutParams);
                return;
            }
        }
    }

    /**
     * Recomputes all offsets and repositions every window. clearAfterwards additionally calls
     * clearCaches at the end.
     */
    public final void refreshAllWindows(boolean clearAfterwards) {
        // A hidden clock stays off the screen; setVisible lays it out again when it is shown.
        if (OnLock_Service.hidden) {
            return;
        }
        // Without a running service instance there is no context for the window manager, so
        // nothing is done.
        if (OnLock_Service.instance != null) {
            updateWidget(OnLock_Service.instance);
            updateDialOffsets(true);
            refreshDial(OnLock_Service.instance);
            if (zenbetro.settings.scaledMode) {
                updateScaledBounds(true);
            }
            // The offset updates run before any placement because the placement methods read the
            // fields they set.
            updateTimeOffsets();
            updateDateOffsets();
            updateBatteryOffsets();
            updateProgressOffsets();
            updateVolumeOffsets();
            updateSecondDialOffsets();
            updateButtonsOffset(OnLock_Service.instance);
            applyPendingMove(false);
            WindowManager windowManager = (WindowManager) ServiceLocator.getSystemService(OnLock_Service.instance, "window");
            int width = getDialWidth();

            // A dial width of 0 takes the dial views off the screen. Placement of the other
            // windows still continues.
            if (width == 0) {
                ClockView clockView = OnLock_Service.dialWindow;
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
                    ClockView clockView2 = OnLock_Service.secondDialWindow;
                    windowManager.removeView(clockView2);
                } catch (Exception ignored) {
                }
            }

            WindowManager.LayoutParams layoutParams;
            int windowType;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 26) {
                windowType = 2038;
                layoutParams = new WindowManager.LayoutParams(width, width, windowType, OnLock_Service.defaultWindowFlags, -3);
                if (sdkInt >= 30) {
                    layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());

                    LayoutFlags.applyInsets(layoutParams);
                }
            } else {
                windowType = 2006;
                layoutParams = new WindowManager.LayoutParams(width, width, windowType, OnLock_Service.defaultWindowFlags, -3);
                if (sdkInt >= 30) {
                    layoutParams.setFitInsetsTypes(WindowInsets.Type.systemBars());
                    LayoutFlags.applyInsets(layoutParams);
                }
            }
            ClockSettings clockSettings = zenbetro.settings;
            layoutParams.x = -OnLock_Service.screenWidth / 2 + OnLock_Service.dialPixelX + width / 2;
            layoutParams.y = -OnLock_Service.screenHeight / 2 + OnLock_Service.dialPixelY + width / 2;
            layoutParams.y += (int) ((clockSettings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);
            placeDialWindow(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
            placeSecondDialWindow(OnLock_Service.secondDialPixelX, OnLock_Service.secondDialPixelY);
            placeSecondDialHands(OnLock_Service.secondDialPixelX, OnLock_Service.secondDialPixelY);
            if (clockSettings.scaledMode) {
                placeHands(OnLock_Service.scaledBoundsX, OnLock_Service.scaledBoundsY);
            } else {
                placeHands(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
            }
            placeButtons(OnLock_Service.instance, OnLock_Service.buttonsPixelX, OnLock_Service.buttonsPixelY);
            placeEdgeClock();
            placeTimeWindow(OnLock_Service.timePixelX, OnLock_Service.timePixelY);
            // Must follow placeTimeWindow and precede the battery and volume windows. The date
            // window reads timeWindowX and timeWindowY, and the battery and volume windows read
            // the dateWindowX and dateWindowY stored here. The battery must precede the volume.
            placeDateWindow(OnLock_Service.datePixelX, OnLock_Service.datePixelY);
            placeBatteryWindow(OnLock_Service.batteryPixelX, OnLock_Service.batteryPixelY);
            placeVolumeWindow(OnLock_Service.volumePixelX, OnLock_Service.volumePixelY);
            placeProgressWindow(OnLock_Service.progressPixelX, OnLock_Service.progressPixelY);
            if (clearAfterwards) {
                clearCaches();
            }
        }
    }


    /**
     * Reads the settings and the two calendars from OnLock_Service and redraws the analog hands,
     * the time and date text, battery, volume and dial images. Any exception ends the update
     * silently, so images already set in this call stay and lastDrawnSecond keeps its old value.
     */
    public final void updateWidget(Context context) {
        ClockSettings settings = zenbetro.settings;
        String timeStampText = settings.timePattern;
        String dateStampText = settings.datePattern;
        // Modes 1 and 3 drop seconds from the text. Modes 0 and 3 draw the second hand further
        // down. So mode 3 shows the hand without text seconds, mode 2 the text seconds without
        // the hand, and mode 1 neither.
        if (settings.secondMode == 1 || settings.secondMode == 3) {
            // Seconds are hidden: drop the seconds field and its separator from both formats
            Pattern sPattern = Pattern.compile("[:\\s.]*[sS]+");
            // The pattern removes every run of 's' or 'S' along with any colons, dots or spaces
            // before it. For example, "HH:mm:ss" becomes "HH:mm" and "h:mm:ss a" becomes "h:mm a".
            timeStampText = StringsKt.trim(sPattern.matcher(timeStampText).replaceAll("")).toString();
            dateStampText = StringsKt.trim(sPattern.matcher(dateStampText).replaceAll("")).toString();
        }
        try {
            Calendar now = OnLock_Service.calendar;
            int second = now.get(Calendar.SECOND);
            // Fractions carry down from milliseconds so the hands move between ticks. At
            // 10:15:30.500, seconds are 30.5, minutes 15.508 and hours 10.258. Calendar.HOUR runs
            // 0 to 11, so the hour value stays on a 12-hour dial.
            float secondFloat1 = now.get(Calendar.MILLISECOND) / 1000.0f + second;
            float minuteFloat1 = now.get(Calendar.MINUTE)
                    + secondFloat1 / 60.0f;
            float hourFloat1 = now.get(Calendar.HOUR)
                    + minuteFloat1 / 60.0f;
            // The second calendar is reduced the same way. It drives only the hands of the dual
            // clock.
            Calendar alt = OnLock_Service.secondCalendar;
            float secondFloat2 = alt.get(Calendar.MILLISECOND) / 1000.0f + alt.get(Calendar.SECOND);
            float minuteFloat2 = alt.get(Calendar.MINUTE)
                    + secondFloat2 / 60.0f;
            float hourFloat2 = alt.get(Calendar.HOUR)
                    + minuteFloat2 / 60.0f;
            // The flag is cleared before refreshDial runs, so the refresh happens once per change
            // of the flag, even if it throws.
            if (zenbetro.dialDirty) {
                zenbetro.dialDirty = false;
                refreshDial(context);
            }
            // Nothing is drawn until the main layout is inflated. In dual mode the second layout
            // must also exist, otherwise the whole call returns early.
            if (OnLock_Service.dialWindow == null ||
                    OnLock_Service.dialWindow.findViewById(R.id.widgetlayout) == null) return;
            if (settings.onAnalog2) {
                if (OnLock_Service.secondDialWindow == null ||
                        OnLock_Service.secondDialWindow.findViewById(R.id.widgetlayout2) == null
                ) return;
            }
            // With no analog face (displayMode 0), every hand and dial image is cleared in both
            // slots so bitmaps from an earlier face do not linger.
            if (settings.displayMode == 0) {
                int[] dialImageIds = {
                        R.id.imghands_hour,
                        R.id.imghands_minutes,
                        R.id.imghands_seconds,
                        R.id.imgday,
                        R.id.imgdate
                };
                // The second clock's views carry the same names with a 2.
                int[] secondDialImageIds = {R.id.imghands_hour2, R.id.imghands_minutes2,
                        R.id.imghands_seconds2, R.id.imgday2, R.id.imgdate2};
                for (int i = 0; i < dialImageIds.length; i++) {
                    int idx = dialImageIds[i];
                    {
                        View foundView = OnLock_Service.dialWindow != null ?
                                OnLock_Service.dialWindow.findViewById(idx) : null;
                        ImageView foundImage = foundView instanceof ImageView ?
                                (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(null);
                    }
                    {
                        View foundView = OnLock_Service.secondDialWindow != null ?
                                OnLock_Service.secondDialWindow.findViewById(secondDialImageIds[i]) : null;
                        ImageView foundImage = foundView instanceof ImageView ?
                                (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(null);
                    }
                }
            } else {
                if (settings.showDayOfWeek) {
                    // The day image is drawn at angle 0 and the date image at 90°. The second
                    // clock reuses the same second argument with the third raised by 100 and a
                    // final 1, as in 4/8/0 against 4/108/1.
                    Bitmap dayBitmap = createDialBitmap(
                            context,
                            0.0f,
                            4,
                            8,
                            0
                    );
                    {
                        View foundView = OnLock_Service.dialWindow != null ?
                                OnLock_Service.dialWindow.findViewById(R.id.imgday) : null;
                        ImageView foundImage = foundView instanceof ImageView ?
                                (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(dayBitmap);
                    }
                    {
                        View foundView = OnLock_Service.secondDialWindow != null ?
                                OnLock_Service.secondDialWindow.findViewById(R.id.imgday2) : null;
                        ImageView foundImage = foundView instanceof ImageView ?
                                (ImageView) foundView : null;
                        // The second slot gets its own bitmap. Only the primary bitmap goes to the
                        // remote views.
                        if (foundImage != null) foundImage.setImageBitmap(
                                createDialBitmap(
                                        context,
                                        0.0f,
                                        4,
                                        108,
                                        1
                                )
                        );
                    }
                    if (OnLock_Service.remoteViews != null) {
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.imgday,
                                dayBitmap
                        );
                    }
                }
                if (settings.showAnalogDate) {
                    Bitmap dateBitmap = createDialBitmap(
                            context,
                            90f,
                            5,
                            9,
                            0
                    );
                    {
                        View foundView = OnLock_Service.dialWindow != null ?
                                OnLock_Service.dialWindow.findViewById(R.id.imgdate) : null;
                        ImageView foundImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(dateBitmap);
                    }
                    {
                        View foundView = OnLock_Service.secondDialWindow != null ?
                                OnLock_Service.secondDialWindow.findViewById(R.id.imgdate2) : null;
                        ImageView foundImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(
                                createDialBitmap(
                                        context,
                                        90f,
                                        5,
                                        109,
                                        1
                                )
                        );
                    }
                    if (OnLock_Service.remoteViews != null) {
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.imgdate,
                                dateBitmap
                        );
                    }
                }
                // The hour angle is hours/12*360. With the example above, 10.258 gives 307.75°,
                // the minute hand 15.508*6 = 93.05° and the second hand 30.5*6 = 183°.
                Bitmap hourBitmap = createDialBitmap(
                        context,
                        hourFloat1 / 12f * 360f,
                        0,
                        0,
                        0
                );
                Bitmap minuteBitmap = createDialBitmap(
                        context,
                        minuteFloat1 / 60f * 360f,
                        1,
                        1,
                        0
                );
                View foundView = OnLock_Service.dialWindow != null ?
                        OnLock_Service.dialWindow.findViewById(R.id.imghands_hour) : null;
                ImageView foundImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                if (foundImage != null) foundImage.setImageBitmap(hourBitmap);
                foundView = OnLock_Service.dialWindow != null ?
                        OnLock_Service.dialWindow.findViewById(R.id.imghands_minutes) : null;
                foundImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                if (foundImage != null) foundImage.setImageBitmap(minuteBitmap);
                if (OnLock_Service.remoteViews != null) {
                    RemoteViewHelper.setBitmap(
                            OnLock_Service.remoteViews,
                            R.id.imghands_hour,
                            hourBitmap
                    );
                }
                if (OnLock_Service.remoteViews != null) {
                    RemoteViewHelper.setBitmap(
                            OnLock_Service.remoteViews,
                            R.id.imghands_minutes,
                            minuteBitmap
                    );
                }
                // Hands of the second clock
                if (settings.onAnalog2) {
                    if (OnLock_Service.secondDialWindow != null) {
                        {
                            View foundViewP = OnLock_Service.secondDialWindow.findViewById(R.id.imghands_hour2);
                            ImageView foundImageP = foundViewP instanceof ImageView ? (ImageView) foundViewP : null;
                            if (foundImageP != null) foundImageP.setImageBitmap(
                                    createDialBitmap(
                                            context,
                                            hourFloat2 / 12f * 360f,
                                            0,
                                            100,
                                            1
                                    )
                            );
                        }
                        {
                            View foundViewP = OnLock_Service.secondDialWindow != null ?
                                    OnLock_Service.secondDialWindow.findViewById(R.id.imghands_minutes2) : null;
                            ImageView foundImageP = foundViewP instanceof ImageView ? (ImageView) foundViewP : null;
                            if (foundImageP != null) foundImageP.setImageBitmap(
                                    createDialBitmap(
                                            context,
                                            minuteFloat2 / 60f * 360f,
                                            1,
                                            101,
                                            1
                                    )
                            );
                        }
                    }
                }
                // The second hand is drawn for modes 0 and 3. Only the primary second hand reaches
                // the remote views.
                if (settings.secondMode == 0 || settings.secondMode == 3) {
                    Bitmap secondBitmap = createDialBitmap(
                            context,
                            secondFloat1 / 60f * 360f,
                            2,
                            2,
                            0
                    );
                    View foundViewS = OnLock_Service.dialWindow != null ?
                            OnLock_Service.dialWindow.findViewById(R.id.imghands_seconds) : null;
                    ImageView foundImageS = foundViewS instanceof ImageView ? (ImageView) foundViewS : null;
                    if (foundImageS != null)
                        foundImageS.setImageBitmap(secondBitmap);
                    foundViewS = OnLock_Service.secondDialWindow != null ?
                            OnLock_Service.secondDialWindow.findViewById(R.id.imghands_seconds2) : null;
                    foundImageS = foundViewS instanceof ImageView ? (ImageView) foundViewS : null;
                    if (foundImageS != null)
                        foundImageS.setImageBitmap(createDialBitmap(
                                context,
                                secondFloat2 / 60f * 360f,
                                2,
                                102,
                                1
                        ));
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.imghands_seconds,
                                secondBitmap
                        );
                }
            }
            ClockSettings current = zenbetro.settings;
            Locale myLocale;
            // forceEnglish wins over forceJapanese. Otherwise the device locale is used.
            if (current.forceEnglish) myLocale = Locale.ENGLISH;
            else if (current.forceJapanese) myLocale = Locale.JAPANESE;
            else myLocale = Locale.getDefault();
            // Time and date are both formatted from timeStampB3, each in its own zone: timeZoneId
            // here and dateZoneId for the date.
            String dispTimeString = formatDate(
                    timeStampText,
                    myLocale,
                    current.timeZoneTopId,
                    OnLock_Service.displayTime
            );
            // Mode 2 blanks the text, battery, volume and progress images on screen and in the
            // remote views. Labels, battery, volume and zone suffixes are not computed.
            if (current.displayMode == 2) {
                final int[] textImageIds = {
                        R.id.widgettextTime,
                        R.id.widgettextDate,
                        R.id.widgettextVolume,
                        R.id.widgettextVolume1,
                        R.id.imgdial
                };
                for (int idx : textImageIds) {
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(OnLock_Service.remoteViews, idx, null);
                    {
                        View foundView = OnLock_Service.timeWindow != null ?
                                OnLock_Service.timeWindow.findViewById(idx) : null;
                        ImageView foundImage = foundView instanceof ImageView ?
                                (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(null);
                    }
                    {
                        View foundView = OnLock_Service.dateWindow != null ?
                                OnLock_Service.dateWindow.findViewById(idx) : null;
                        ImageView foundImage = foundView instanceof ImageView ?
                                (ImageView) foundView : null;
                        if (foundImage != null) foundImage.setImageBitmap(null);
                    }
                    // The battery, volume and progress bar stand in windows of their own.
                    for (View slot : new View[]{OnLock_Service.batteryWindow, OnLock_Service.volumeWindow, OnLock_Service.progressWindow}) {
                        View foundView = slot != null ? slot.findViewById(idx) : null;
                        if (foundView instanceof ImageView) ((ImageView) foundView).setImageBitmap(null);
                    }
                }
            } else {
                // Views that receive the time text and the date text
                ImageView viewT;
                ImageView viewD;
                // When swapped, the time goes into the date view of dateWindow and the date into
                // the time view of timeWindow.
                if (current.swapTimeDate) {
                    View foundView = OnLock_Service.dateWindow != null ?
                            OnLock_Service.dateWindow.findViewById(R.id.widgettextDate) : null;
                    viewT = foundView instanceof ImageView ?
                            (ImageView) foundView : null;
                    foundView = OnLock_Service.timeWindow != null ?
                            OnLock_Service.timeWindow.findViewById(R.id.widgettextTime) : null;
                    viewD = foundView instanceof ImageView ?
                            (ImageView) foundView : null;
                } else {
                    View foundView = OnLock_Service.timeWindow != null ?
                            OnLock_Service.timeWindow.findViewById(R.id.widgettextTime) : null;
                    viewT = foundView instanceof ImageView ?
                            (ImageView) foundView : null;
                    foundView = OnLock_Service.dateWindow != null ?
                            OnLock_Service.dateWindow.findViewById(R.id.widgettextDate) : null;
                    viewD = foundView instanceof ImageView ? (ImageView) foundView : null;
                }
                // Label modes 1 and 2 refresh the label before it is appended to the time text.
                // Other modes leave the time text unchanged.
                switch (current.lunar) {
                    case 1:
                    case 2:
                        updateDateString(context);
                        dispTimeString += OnLock_Service.label;
                        break;
                    default:
                        break;
                }
                Locale locale;
                if (current.forceEnglish) locale = Locale.ENGLISH;
                else if (current.forceJapanese) locale = Locale.JAPANESE;
                else locale = Locale.getDefault();
                String dispDateString = formatDate(
                        dateStampText,
                        locale,
                        current.timeZoneBottomId,
                        OnLock_Service.displayTime
                );
                if (current.battery != 0) {
                    String battLevelString;
                    // Only a level from 0 to 100 is printed as a percentage. Any other value gives
                    // an empty level string, but a temperature can still follow.
                    if (0 <= OnLock_Service.batteryPercentLevel &&
                            OnLock_Service.batteryPercentLevel < 101
                    ) {
                        // The trailing space separates the percentage from the temperature
                        // appended below.
                        battLevelString = current.batteryTemperature ?
                                OnLock_Service.batteryPercentLevel + "% " :
                                OnLock_Service.batteryPercentLevel + "%";
                        if (current.useParentheses) battLevelString = "(" + battLevelString + ")";
                    } else {
                        // The temperature alone still opens the parenthesis it closes below.
                        battLevelString = current.batteryTemperature && current.useParentheses ?
                                "(" : "";
                    }
                    if (current.batteryTemperature) {
                        String battTemp;
                        if (current.fahrenheit) {
                            // intervalMs is treated as tenths of a degree Celsius. For example,
                            // 312 gives 31.2 °C, then 88.16 °F, then 8816 after scaling by 100. It
                            // is rounded, and the integer division by 100 drops the fraction, so
                            // the text is "88°F".
                            double d = (OnLock_Service
                                    .batteryTemperature / 10.0 * 9.0 / 5.0 + 32.0) * 100.0;
                            if (Double.isNaN(d)) {
                                throw new IllegalArgumentException("Cannot round NaN value.");
                            }
                            battTemp = (int) (Math.round(d) / 100L) + "°" + 'F';
                        } else {
                            // Celsius keeps the double's own text with one decimal, so 300 prints
                            // as "30.0°C".
                            battTemp = OnLock_Service
                                    .batteryTemperature / 10.0 + "°" + 'C';
                        }
                        // The closing parenthesis is removed so the temperature lands inside it.
                        // For example, "(85% )" becomes "(85% 31.2°C)". With the level out of
                        // range, only the temperature is shown, still wrapped when useParentheses
                        // is set.
                        battLevelString = StringsKt.replace(battLevelString, ")",
                                "", false) + battTemp + (current.useParentheses ? ")" : "");
                    }
                    // Battery mode 1 borrows the time text size, modes 2 to 4 the date size, and
                    // any other nonzero mode batterySize.
                    int textSize = current.battery;
                    textSize = (textSize == 1) ?
                            current.timeSize :
                            (2 <= textSize && textSize < 5) ?
                                    current.size2 :
                                    current.batterySize;
                    // colors[44..47] are passed as alpha, red, green and blue. The battery, volume
                    // and dial images share this one color.
                    Bitmap bitmap = renderItemBitmap(
                            context,
                            battLevelString,
                            textSize,
                            Color.argb(
                                    current.colors[44],
                                    current.colors[45],
                                    current.colors[46],
                                    current.colors[47]
                            ),
                            4
                    );
                    View foundView = OnLock_Service.batteryWindow != null ?
                            OnLock_Service.batteryWindow.findViewById(R.id.widgettextVolume) : null;
                    ImageView foundImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                    if (foundImage != null) foundImage.setImageBitmap(bitmap);
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextVolume,
                                bitmap
                        );
                }
                if (current.volume != 0) {
                    AudioManager audioManager = (AudioManager)
                            context.getSystemService(Context.AUDIO_SERVICE);
                    // Both the level and the maximum are read from the stream that
                    // getVolumeStream() returns. In percent form, 7 of 15 shows "46%" after
                    // truncation.
                    int level = audioManager.getStreamVolume(getVolumeStream());
                    int maxlevel = audioManager.getStreamMaxVolume(getVolumeStream());
                    String volume = current.volumePercent ?
                            ((int) (level * 100.0f / maxlevel) + "%") : (level + "/" + maxlevel);
                    if (current.useParentheses) volume = "(" + volume + ")";
                    // Volume mode 1 uses the time size, modes 2 to 4 the date size, and other
                    // nonzero modes volumeSize.
                    int textSize = current.volume;
                    textSize = (1 <= textSize && textSize < 5) ?
                            ((textSize == 1) ?
                                    current.timeSize :
                                    current.size2) :
                            current.volumeSize;
                    Bitmap bitmap = renderItemBitmap(
                            context,
                            volume,
                            textSize,
                            Color.argb(
                                    current.colors[44],
                                    current.colors[45],
                                    current.colors[46],
                                    current.colors[47]
                            ),
                            5
                    );
                    View foundView = OnLock_Service.volumeWindow != null ?
                            OnLock_Service.volumeWindow.findViewById(R.id.widgettextVolume1) : null;
                    ImageView foundImage = foundView instanceof ImageView ?
                            (ImageView) foundView : null;
                    if (foundImage != null) foundImage.setImageBitmap(bitmap);
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextVolume1,
                                bitmap
                        );
                }
                // The zone line (nTimeZonePos) 1 tags the time, 2 tags the date, and 3 tags both,
                // each with its own zone.
                if (CollectionsKt.listOf(new Integer[]{1, 3}).contains(
                        current.timeZonePos))
                    dispTimeString += zoneSuffix(current.timeZoneTopId);
                if (CollectionsKt.listOf(new Integer[]{2, 3}).contains(
                        current.timeZonePos))
                    dispDateString += zoneSuffix(current.timeZoneBottomId);
                // The time bitmap is rendered here because it is reused below for the rotated
                // background and the remote views, after updateTextItem handles the on-screen
                // views.
                Bitmap bitmap = renderItemBitmap(
                        context,
                        dispTimeString,
                        current.timeSize,
                        zenbetro
                                .clockTextColor,
                        0
                );
                Bitmap bitmapD = renderItemBitmap(
                        context,
                        dispDateString,
                        current.size2,
                        zenbetro
                                .clockSecondaryColor,
                        1
                );
                ClockView timeTarget;
                ClockView dateTarget;
                int timeViewId;
                int dateViewId;
                // The swap exchanges the target views, so the time text goes to the date view and
                // the date text to the time view.
                if (current.swapTimeDate) {
                    timeTarget = OnLock_Service.dateWindow;
                    dateTarget = OnLock_Service.timeWindow;
                    timeViewId = R.id.widgettextDate;
                    dateViewId = R.id.widgettextTime;
                } else {
                    timeTarget = OnLock_Service.timeWindow;
                    dateTarget = OnLock_Service.dateWindow;
                    timeViewId = R.id.widgettextTime;
                    dateViewId = R.id.widgettextDate;
                }
                updateTextItem(
                        timeTarget,
                        timeViewId,
                        dispTimeString,
                        current.timeSize,
                        0,
                        zenbetro.clockTextColor
                );
                updateTextItem(
                        dateTarget,
                        dateViewId,
                        dispDateString,
                        current.size2,
                        1,
                        zenbetro.clockSecondaryColor
                );
                ClockItem holder = OnLock_Service.edgeClockItem;
                if (holder != null) {
                    // Time text turned sideways as background
                    Bitmap rotateBitmap = null;
                    if (bitmap != null) {
                        // The left edge clock (1) turns the time text by -90°, the right one by
                        // +90°.
                        float dialAngle = current.edgeClock == 1 ?
                                -90f : 90f;
                        // Bitmap.createBitmap throws on a recycled or zero-sized source, so those
                        // cases are skipped. A failed rotation leaves the frame's current
                        // background.
                        if (!bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                            try {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(dialAngle);
                                rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, true);
                            } catch (Exception e) {
                                rotateBitmap = null;
                            }
                        }
                    }
                    if (rotateBitmap != null) {
                        holder
                                .view.setBackground(new BitmapDrawable(context.getResources(),
                                rotateBitmap));
                    }
                }
                // The remote views mirror the on-screen swap: the time view gets the date bitmap
                // and the date view gets the time bitmap.
                if (current.swapTimeDate) {
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextTime,
                                bitmapD
                        );
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextDate,
                                bitmap
                        );
                } else {
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextTime,
                                bitmap
                        );
                    if (OnLock_Service.remoteViews != null)
                        RemoteViewHelper.setBitmap(
                                OnLock_Service.remoteViews,
                                R.id.widgettextDate,
                                bitmapD
                        );
                }
                View foundView = OnLock_Service.progressWindow != null ?
                        OnLock_Service.progressWindow.findViewById(R.id.imgdial) : null;
                ImageView dialImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                // The progress bar is drawn with an empty string at progressSize. When it is off,
                // its image is cleared along with the day and date images in progressWindow.
                if (current.progressClock) {
                    int argb = Color.argb(
                            current.colors[44],
                            current.colors[45],
                            current.colors[46],
                            current.colors[47]
                    );
                    if (dialImage != null) dialImage.setImageBitmap(renderItemBitmap(
                            context,
                            "",
                            current.progressSize,
                            argb,
                            6
                    ));
                } else {
                    if (dialImage != null) dialImage.setImageBitmap(null);
                    foundView = OnLock_Service.progressWindow != null ?
                            OnLock_Service.progressWindow.findViewById(R.id.imgday) : null;
                    dialImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                    if (dialImage != null) dialImage.setImageBitmap(null);
                    foundView = OnLock_Service.progressWindow != null ?
                            OnLock_Service.progressWindow.findViewById(R.id.imgdate) : null;
                    dialImage = foundView instanceof ImageView ? (ImageView) foundView : null;
                    if (dialImage != null) dialImage.setImageBitmap(null);
                }
            }
            // This is reached only when the whole update completed, so lastDrawnSecond holds the
            // second of the calendar at the last full redraw.
            OnLock_Service.lastDrawnSecond = second;
        } catch (Exception ignored) {
        }
    }


  public final void updateLockState() {
    // All state used below lives on the service, so nothing happens before it exists.
    if (OnLock_Service.instance == null) return;
    // Fullscreen modes show the overlays without querying the keyguard, so keyguardLocked keeps
    // its previous value.
    if (CZenbetroFullscreen.lockActive) {
      showWidgetOverlays();
      return;
    }
    if (Build.VERSION.SDK_INT >= 26
        && CZenbetroFullscreenDummy.instance != null) {
      showWidgetOverlays();
      return;
    }
    KeyguardManager km = (KeyguardManager) ServiceLocator.getService(OnLock_Service.instance, "keyguard");
    boolean isKeyguardLocked;
    // API 28 and up use isKeyguardLocked; older releases use inKeyguardRestrictedInputMode.
    if (Build.VERSION.SDK_INT >= 28) {
      isKeyguardLocked = km.isKeyguardLocked();
    } else {
      isKeyguardLocked = km.inKeyguardRestrictedInputMode();
    }
    OnLock_Service.keyguardLocked = isKeyguardLocked;

    if (Build.VERSION.SDK_INT >= 26) {
      // Without the dummy fullscreen activity the lock state is not tracked
      if (OnLock_Service.keyguardLocked && CZenbetroFullscreenDummy.instance == null) {
        OnLock_Service.keyguardLocked = false;
      }
    } else if (!OnLock_Service.keyguardLocked && OnLock_Service.unlockPending) {
      // Unlock handling runs only below API 26, once the keyguard reports unlocked.
      if (zenbetro.unlockAction != 0) {
        // Cleared first so the unlock handling runs once per pending unlock.
        OnLock_Service.unlockPending = false;
        zenbetro.overlayVisible = false;
        ClockHelper.handleUnlock(OnLock_Service.instance);
        if (OnLock_Service.dialWindow != null) {
          loadHandBitmaps(OnLock_Service.instance);
          refreshDial(OnLock_Service.instance);
          OnLock_Service.restoreTime = System.currentTimeMillis();
          if (OnLock_Service.timeWindow != null) OnLock_Service.timeWindow.setVisibility(View.INVISIBLE);
          if (OnLock_Service.dateWindow != null) OnLock_Service.dateWindow.setVisibility(View.INVISIBLE);
          if (OnLock_Service.batteryWindow != null) OnLock_Service.batteryWindow.setVisibility(View.INVISIBLE);
          if (OnLock_Service.volumeWindow != null) OnLock_Service.volumeWindow.setVisibility(View.INVISIBLE);
          if (OnLock_Service.progressWindow != null) OnLock_Service.progressWindow.setVisibility(View.INVISIBLE);
          if (OnLock_Service.dialWindow != null) OnLock_Service.dialWindow.setVisibility(View.INVISIBLE);
          if (OnLock_Service.secondDialWindow != null) OnLock_Service.secondDialWindow.setVisibility(View.INVISIBLE);
        }
        removeOverlays(true, true);
      }
    }

    if (isLockedMode() && !OnLock_Service.keyguardLocked && zenbetro.settings.hideOnLockScreenOnly) {
      if (zenbetro.settings.requirePassword) {
        if (OnLock_Service.userUnlocked) {
          showWidgetOverlays();
        } else {
          removeOverlays(true, true);
        }
      } else {
        showWidgetOverlays();
      }
    } else if (isLockedMode() && OnLock_Service.keyguardLocked && zenbetro.settings.hideOnLockScreenOnly) {
      removeOverlays(true, true);
      boolean showOnlyOnLockScreen = zenbetro.settings.showOnlyOnLockScreen;
      // keyguardLocked is always true in this branch, so this cancels exactly when
      // showOnlyOnLockScreen is off.
      if (!showOnlyOnLockScreen && showOnlyOnLockScreen != OnLock_Service.keyguardLocked) {
        cancelPendingUpdate();
      }
    } else if (isLockedMode() && (zenbetro.settings.showOnlyOnLockScreen == OnLock_Service.keyguardLocked
        || !zenbetro.settings.showOnlyOnLockScreen)) {
      // Reached with the overlay disabled, when showOnlyOnLockScreen is off or the keyguard is
      // locked.
      if (zenbetro.settings.requirePassword) {
        if (OnLock_Service.userUnlocked) {
          showWidgetOverlays();
        } else {
          removeOverlays(true, true);
        }
      } else {
        showWidgetOverlays();
      }
    } else {
      removeOverlays(true, true);
      boolean showOnlyOnLockScreen = zenbetro.settings.showOnlyOnLockScreen;
      // Cancels only when showOnlyOnLockScreen is off and the keyguard is locked.
      if (!showOnlyOnLockScreen && showOnlyOnLockScreen != OnLock_Service.keyguardLocked) {
        cancelPendingUpdate();
      }
    }
  }


    /**
     * Renders the bitmaps shown by the lock-screen overlay.
     *
     * <h3>Text rendering path</h3>
     * Items that go through {@link #renderItemBitmap} are cached in
     * {@link OnLock_Service#glyphCache}, so repeated renders of the same item
     * reuse the pre-allocated Canvas.
     */

    // ── Info-strip item rendering ──────────────────────────────────────────

    /**
     * Renders a single info-strip item (battery, volume, progress, etc.)
     * into the Bitmap of its {@link GlyphCacheEntry}.
     *
     * <p>
     * The cache entry is keyed by {@code itemId} and is only created when no
     * entry for that item exists yet. When the text length of an item changes
     * while the service is running, the service is refreshed.
     * </p>
     *
     * @param context ambient Context
     * @param text    text to draw
     * @param fontMin font size in {@code dp} (scaled by 1.5 when {@code largeFont} is set)
     * @param color   ARGB text colour
     * @param itemId  item-type constant
     * @return Bitmap ready for {@code canvas.drawBitmap}, or {@code null} when
     *         font load fails or the entry has no canvas
     */
    public final Bitmap renderItemBitmap(Context context, String text, float fontMin, int color, int itemId) {
        if (OnLock_Service.instance != null) {
            int length = text.length();
            Integer integer = (Integer) OnLock_Service.cacheMap.get(itemId);
            int integer1 = integer != null ? integer : -1;
            // A stored value of -1 means the item has not been seen yet, so only its length is
            // recorded; a later change in text length triggers one refresh of all windows and the
            // service.
            if (integer1 != -1 && integer1 != length) {
                OnLock_Service.cacheMap.put(itemId, length);
                // The refreshing flag stops a nested call made during the refresh from starting a
                // second refresh; such a call only updates the stored length.
                if (!OnLock_Service.refreshing) {
                    OnLock_Service.refreshing = true;
                    refreshAllWindows(true);
                    BitmapLoader.refreshService(OnLock_Service.instance);
                    OnLock_Service.refreshing = false;
                }
            } else {
                OnLock_Service.cacheMap.put(itemId, length);
            }
        }
        String upperCase = zenbetro.settings.capital ? text.toUpperCase(Locale.getDefault()) : text;
        float f = OnLock_Service.largeFont ? fontMin * 1.5f : fontMin;
        // A non-positive size becomes 1dp with empty text, so an entry is still built.
        if (f <= 0) { f = 1; upperCase = ""; }

        // Look up existing cache entry for this item.
        GlyphCacheEntry found;
        int i = 0;
        while (true) {
            if (i >= OnLock_Service.glyphCache.size()) {
                found = null;
                break;
            }
            if (((GlyphCacheEntry) OnLock_Service.glyphCache.get(i)).type == itemId) {
                found = (GlyphCacheEntry) OnLock_Service.glyphCache.get(i);
                break;
            }
            i++;
        }
        // Icons are loaded once into static fields and shared by all items.
        if (OnLock_Service.battery1Icon == null) {
            OnLock_Service.battery1Icon = BitmapLoader.loadBitmap(context, R.drawable.battery1);
        }
        if (OnLock_Service.battery2Icon == null) {
            OnLock_Service.battery2Icon = BitmapLoader.loadBitmap(context, R.drawable.battery2);
        }
        if (OnLock_Service.battery3Icon == null) {
            OnLock_Service.battery3Icon = BitmapLoader.loadBitmap(context, R.drawable.battery3);
        }
        if (OnLock_Service.battery4Icon == null) {
            OnLock_Service.battery4Icon = BitmapLoader.loadBitmap(context, R.drawable.battery4);
        }
        if (OnLock_Service.battery5Icon == null) {
            OnLock_Service.battery5Icon = BitmapLoader.loadBitmap(context, R.drawable.battery5);
        }
        if (OnLock_Service.battery6Icon == null) {
            OnLock_Service.battery6Icon = BitmapLoader.loadBitmap(context, R.drawable.battery6);
        }
        if (OnLock_Service.batteryChargeIcon == null) {
            OnLock_Service.batteryChargeIcon = BitmapLoader.loadBitmap(context, R.drawable.batterycharge);
        }
        if (OnLock_Service.volumeOnIcon == null) {
            OnLock_Service.volumeOnIcon = BitmapLoader.loadBitmap(context, R.drawable.volumeon);
        }
        if (OnLock_Service.volumeOn1Icon == null) {
            OnLock_Service.volumeOn1Icon = BitmapLoader.loadBitmap(context, R.drawable.volumeon1);
        }
        if (OnLock_Service.volumeOn2Icon == null) {
            OnLock_Service.volumeOn2Icon = BitmapLoader.loadBitmap(context, R.drawable.volumeon2);
        }
        if (OnLock_Service.volumeOffIcon == null) {
            OnLock_Service.volumeOffIcon = BitmapLoader.loadBitmap(context, R.drawable.volumeoff);
        }
        if (OnLock_Service.progressClockIcon == null) {
            OnLock_Service.progressClockIcon = BitmapLoader.loadBitmap(context, R.drawable.progressclock);
        }
        if (OnLock_Service.progressClockBgIcon == null) {
            OnLock_Service.progressClockBgIcon = BitmapLoader.loadBitmap(context, R.drawable.progressclockbg);
        }


        // Paints, size and typeface are fixed only when an entry is first built; later calls with
        // a different color, font size or font setting reuse the old entry until it is removed,
        // for example by clearCaches().
        if (found == null) {
            found = new GlyphCacheEntry();
            found.type = ((byte) itemId);
            Typeface tmp;
            switch (zenbetro.settings.fontStyle) {
                case 0: tmp = Typeface.DEFAULT; break;
                case 1: tmp = Typeface.DEFAULT_BOLD; break;
                case 2: tmp = Typeface.SERIF; break;
                case 3: tmp = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.otf"); break;
                case 4: {
                        if (zenbetro.customTypeface != null) {
                            tmp = zenbetro.customTypeface;
                        } else {
                            tmp = Typeface.DEFAULT;
                            // Until the custom font is loaded, this entry keeps Typeface.DEFAULT
                            // while loading starts.
                            ClockHelper.loadFont(context, zenbetro.settings.customFont);
                        }
                        break;
                }
                default: {
                        // The font file is read from app storage; if it is missing, unreadable or
                        // fails to load, DEFAULT is used.
                        File file = new File(context.getFilesDir(), "okfont1.ttf");
                        if (file.exists() && file.canRead()) {
                            try {
                                tmp = Typeface.createFromFile(file);
                            } catch (Exception e) {
                                tmp = Typeface.DEFAULT;
                            }
                        } else {
                            tmp = Typeface.DEFAULT;
                        }
                        break;
                }
            }
            found.typeface = tmp;
            if (found.typeface == null) {
                return null;
            }
            // Converts dp to whole pixels; e.g. 12dp at density 2.0 gives 24px, or 36px with
            // largeFont.
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
            Paint paint = found.textPaint;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setSubpixelText(true);
            // "tnum" asks for tabular figures so digits share one width.
            paint.setFontFeatureSettings("tnum");
            paint.setTypeface(found.typeface);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            paint.setTextSize(applyDimension);
            paint.setTextAlign(Paint.Align.LEFT);
            if (zenbetro.settings.shadowSize > 0) {
                paint.setShadowLayer(zenbetro.settings.shadowSize, 0.0f, 0.0f, Color.argb(zenbetro.settings.colors[80], zenbetro.settings.colors[81],
                        zenbetro.settings.colors[82], zenbetro.settings.colors[83]));
            }
            if (zenbetro.settings.blurSize > 0) {
                paint.setMaskFilter(new BlurMaskFilter((float) zenbetro.settings.blurSize, BlurMaskFilter.Blur.NORMAL));
            }
            Paint paint2 = found.strokePaint;
            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setSubpixelText(true);
            paint2.setFontFeatureSettings("tnum");
            paint2.setTypeface(found.typeface);
            paint2.setStyle(Paint.Style.STROKE);
            paint2.setStrokeJoin(Paint.Join.ROUND);
            Paint paint3 = found.backgroundPaint;
            paint3.reset();
            paint3.setAntiAlias(true);
            paint3.setSubpixelText(true);
            paint3.setTypeface(found.typeface);
            paint3.setStyle(Paint.Style.FILL);
            paint3.setColor(zenbetro.clockBackgroundColor);
            paint3.setTextSize(applyDimension);
            paint3.setTextAlign(Paint.Align.LEFT);
            // Stroke width is strokeScale / 25; e.g. 50 gives 2px.
            paint2.setStrokeWidth(zenbetro.settings.strokeScale / 25.0f);
            paint2.setColor(Color.argb(zenbetro.settings.colors[20], zenbetro.settings.colors[21], zenbetro.settings.colors[22], zenbetro.settings.colors[23]));
            paint2.setTextSize(applyDimension);
            paint2.setTextAlign(Paint.Align.LEFT);
            Rect rect = new Rect();
            // Height comes from a fixed sample string with digits, colon, percent sign, capitals
            // and a parenthesis, so every item gets the same height whatever its current text.
            paint.getTextBounds("08:95%PM(", 0, 9, rect);
            int strokeWidth;
            // The stroke room is at least 2px; the assignment inside the condition runs only when
            // strokeScale is positive.
            if (zenbetro.settings.strokeScale <= 0 || (strokeWidth = (int) paint2.getStrokeWidth()) < 2) {
                strokeWidth = 2;
            }
            // Text height plus stroke room on both sides plus 12px padding; e.g. bounds 30px and
            // stroke 2px give 30 + 4 + 12 = 46px.
            int height = rect.height() + (strokeWidth << 1) + 12;
            int textWidth;
            if (itemId == 6) {
                if (zenbetro.settings.tintEnabled) {
                    // SRC_IN keeps the icon's alpha and replaces its colour with the tint;
                    // Color.argb takes four consecutive entries as alpha, red, green, blue.
                    PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(Color.argb(zenbetro.settings.colors[88], zenbetro.settings.colors[89], zenbetro.settings.colors[90], zenbetro.settings.colors[91]), PorterDuff.Mode.SRC_IN);
                    Paint paint4 = found.iconTintA;
                    paint4.reset();
                    paint4.setAntiAlias(true);
                    paint4.setSubpixelText(true);
                    paint4.setColorFilter(porterDuffColorFilter);
                    PorterDuffColorFilter porterDuffColorFilter2 = new PorterDuffColorFilter(Color.argb(zenbetro.settings.colors[92], zenbetro.settings.colors[93], zenbetro.settings.colors[94], zenbetro.settings.colors[95]), PorterDuff.Mode.SRC_IN);
                    Paint paint5 = found.iconTintB;
                    paint5.reset();
                    paint5.setAntiAlias(true);
                    paint5.setSubpixelText(true);
                    paint5.setColorFilter(porterDuffColorFilter2);
                }
                // The scaled icons are drawn with or without the tint. No code loads a limit
                // bitmap, so the foreground icon is the limit: the background, drawn from the
                // foreground's source rect below, gets its size.
                if (OnLock_Service.sizeLimitBitmap == null) {
                    OnLock_Service.sizeLimitBitmap = OnLock_Service.progressClockIcon;
                }
                {
                    Bitmap progressIcon = OnLock_Service.progressClockIcon;
                    Bitmap progressBgIcon = OnLock_Service.progressClockBgIcon;
                    Bitmap limitIcon = OnLock_Service.sizeLimitBitmap;
                    // Icon dimensions are only ever reduced to those of sizeLimitBitmap, never
                    // enlarged.
                    int width = progressIcon.getWidth() > limitIcon.getWidth() ? limitIcon.getWidth() : progressIcon.getWidth();
                    int height2 = progressIcon.getHeight() > limitIcon.getHeight() ? limitIcon.getHeight() : progressIcon.getHeight();
                    OnLock_Service.scaledProgressClockIcon = Bitmap.createScaledBitmap(progressIcon, width, height2, true);
                    int width2 = progressBgIcon.getWidth() > limitIcon.getWidth() ? limitIcon.getWidth() : progressBgIcon.getWidth();
                    int height3 = progressBgIcon.getHeight() > limitIcon.getHeight() ? limitIcon.getHeight() : progressBgIcon.getHeight();
                    OnLock_Service.scaledProgressClockBgIcon = Bitmap.createScaledBitmap(progressBgIcon, width2, height3, true);
                }
                textWidth = (int) (height * 4.4f);
            } else {
                float f2 = 0.0f;
                // Every digit is counted at the width of the widest digit, so the bitmap keeps its
                // width as the digits change; e.g. "12:05" reserves 4 widest digits plus the
                // colon.
                for (int i3 = 0; i3 < 10; i3++) {
                    f2 = Math.max(f2, paint.measureText(String.valueOf(i3)));
                }
                float f3 = 0.0f;
                for (int i4 = 0; i4 < upperCase.length(); i4++) {
                    char charAt = upperCase.charAt(i4);
                    f3 += Character.isDigit(charAt) ? f2 : paint.measureText(String.valueOf(charAt));
                }
                textWidth = (int) f3;
            }
            found.iconOffset = 0.0f;
            // Items 0 and 1 start their text 8px in and get 8px of extra room on each side.
            if (itemId == 0 || itemId == 1) {
                found.iconOffset = 8.0f;
                textWidth += 16;
            } else if (itemId == 4) {
                // The icon is 78% of the item height, keeps its aspect ratio and is centred
                // vertically; e.g. height 46 gives a 35px icon with a 5px top margin.
                float width = OnLock_Service.batteryChargeIcon.getWidth() / ((float) OnLock_Service.batteryChargeIcon.getHeight());
                int i5 = (int) (height * 0.78f);
                int width2 = (int) (i5 * width);
                int height4 = (int) ((height - i5) / 2.0f);
                // Left margin is 10px, plus 6px when showVolume equals showBattery.
                float f4 = (zenbetro.settings.volume == zenbetro.settings.battery ? 6.0f : 0.0f) + 10.0f;
                OnLock_Service.batteryIconSrc.set(0, 0, OnLock_Service.batteryChargeIcon.getWidth(), OnLock_Service.batteryChargeIcon.getHeight());
                float right = f4 + width2;
                OnLock_Service.batteryIconDst.set((int) f4, height4, (int) right, i5 + height4);
                // Text starts 14px right of the icon; the width adds the icon's right edge, the
                // 14px gap and 10px of trailing space.
                found.iconOffset = OnLock_Service.batteryIconDst.right + 14.0f;
                int i6 = (int) (right + 14.0f + 10.0f);
                textWidth += i6;
            } else if (itemId == 5) {
                float width = OnLock_Service.volumeOnIcon.getWidth() / ((float) OnLock_Service.volumeOnIcon.getHeight());
                int i7 = (int) (height * 0.78f);
                int height6 = (int) ((height - i7) / 2.0f);
                OnLock_Service.volumeIconSrc.set(0, 0, OnLock_Service.volumeOnIcon.getWidth(), OnLock_Service.volumeOnIcon.getHeight());
                float right = (int) (i7 * width) + 10.0f;
                OnLock_Service.volumeIconDst.set(10, height6, (int) right, height6 + i7);
                found.iconOffset = OnLock_Service.volumeIconDst.right + 14.0f;
                int i8 = (int) (right + 14.0f + 10.0f);
                textWidth += i8;
            }
            found.width = textWidth;
            found.height = height;
            // Each side is at least 1px, since a bitmap cannot have a zero dimension.
            found.bitmap = Bitmap.createBitmap(textWidth < 1 ? 1 : textWidth, height < 1 ? 1 : height, Bitmap.Config.ARGB_8888);
            Bitmap bitmap11 = found.bitmap;
            found.canvas = new Canvas(Objects.requireNonNull(bitmap11));
            // Any entry with the same id is dropped before the new one is added, so the cache
            // holds at most one entry per id.
            Iterator<GlyphCacheEntry> it = OnLock_Service.glyphCache.iterator();
            while (it.hasNext()) {
                GlyphCacheEntry next = it.next();
                if (next.type == found.type) {
                    next.bitmap = null;
                    it.remove();
                    break;
                }
            }
            OnLock_Service.glyphCache.add(found);
            // Centres the sample bounds vertically; rect.top is negative. E.g. height 46, top -30,
            // bounds height 30 gives 8 + 30 = 38.
            found.baseline = ((height - rect.height()) / 2.0f) - rect.top;
        }
        GlyphCacheEntry glyphCacheEntry = found;
        Paint bgPaint = glyphCacheEntry.backgroundPaint;
        Paint outlinePaint = glyphCacheEntry.strokePaint;
        Paint fillPaint = glyphCacheEntry.textPaint;
        // Entries with no size get dimensions from the current text; for items 0 and 1, if the
        // digits differ in width, one extra "8" width is added.
        if (glyphCacheEntry.height == 0 && glyphCacheEntry.width == 0) {
            Rect rect2 = new Rect();
            fillPaint.getTextBounds("08:95%PM(", 0, 9, rect2);
            int i9;
            if (zenbetro.settings.strokeScale <= 0 || (i9 = (int) outlinePaint.getStrokeWidth()) < 2) {
                i9 = 2;
            }
            glyphCacheEntry.height = rect2.height() + (i9 << 1) + 12;
            glyphCacheEntry.width = (int) fillPaint.measureText(upperCase, 0, upperCase.length());
            if (itemId == 0 || itemId == 1) {
                float[] fArr = new float[10];
                for (int i10 = 0; i10 < 10; i10++) {
                    fArr[i10] = fillPaint.measureText(String.valueOf(i10));
                }
                float f5 = fArr[0];
                int i11 = 0;
                while (true) {
                    if (i11 >= 10) {
                        break;
                    } else if (fArr[i11] != f5) {
                        glyphCacheEntry.width += (int) fillPaint.measureText("8", 0, 1);
                        break;
                    } else {
                        i11++;
                    }
                }
            }
        }
        float f6 = glyphCacheEntry.width;
        int i12 = glyphCacheEntry.height;
        float f7 = i12;
        Canvas canvas = glyphCacheEntry.canvas;
        // Without a canvas the caches are cleared and null returned, so a later call builds the
        // entries again.
        if (canvas == null) {
            clearCaches();
            return null;
        }
        // The canvas is reused between calls, so the previous content is wiped first.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (itemId == 6) {
            canvas.drawRect(0.0f, 0.0f, i12 << 2, f7, bgPaint);
        } else {
            canvas.drawRect(0.0f, 0.0f, f6, f7, bgPaint);
        }
        // The icon is tinted through the text paint, and the filter is removed afterwards so the
        // text is drawn untinted.
        if (itemId == 4 && zenbetro.settings.battery > 0) {
            fillPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(zenbetro.settings.colors[44],
                    zenbetro.settings.colors[45], zenbetro.settings.colors[46],
                    zenbetro.settings.colors[47]), PorterDuff.Mode.SRC_IN));
            // Charging always shows the charge icon; otherwise batteryPercentLevel picks the icon
            // by ranges: 0–16, up to 32, 48, 64, 80 and above.
            Bitmap batteryIcon = OnLock_Service.isCharging ? OnLock_Service.batteryChargeIcon : OnLock_Service.batteryPercentLevel >= 0 && OnLock_Service.batteryPercentLevel < 17 ? OnLock_Service.battery6Icon : OnLock_Service.batteryPercentLevel <= 32 ? OnLock_Service.battery5Icon : OnLock_Service.batteryPercentLevel <= 48 ? OnLock_Service.battery4Icon : OnLock_Service.batteryPercentLevel <= 64 ? OnLock_Service.battery3Icon : OnLock_Service.batteryPercentLevel <= 80 ? OnLock_Service.battery2Icon : OnLock_Service.battery1Icon;
            canvas.drawBitmap(batteryIcon, OnLock_Service.batteryIconSrc, OnLock_Service.batteryIconDst, fillPaint);
            fillPaint.setColorFilter(null);
        } else if (itemId == 5 && zenbetro.settings.volume > 0) {
            fillPaint.setColorFilter(new PorterDuffColorFilter(Color.argb(zenbetro.settings.colors[44],
                    zenbetro.settings.colors[45], zenbetro.settings.colors[46],
                    zenbetro.settings.colors[47]), PorterDuff.Mode.SRC_IN));
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int faceStyle = getVolumeStream();
            // Volume as a percentage of the maximum for the stream given by getVolumeStream(); the
            // max(1) avoids division by zero. E.g. 7 of 15 gives 46, which selects volumeOn1Icon.
            int percent = (int) ((audioManager.getStreamVolume(faceStyle) / ((float) Math.max(1, audioManager.getStreamMaxVolume(faceStyle)))) * 100.0f);
            Bitmap volumeIcon = percent == 0 ? OnLock_Service.volumeOffIcon : percent < 33 ? OnLock_Service.volumeOnIcon : percent < 66 ? OnLock_Service.volumeOn1Icon : OnLock_Service.volumeOn2Icon;
            canvas.drawBitmap(volumeIcon, OnLock_Service.volumeIconSrc, OnLock_Service.volumeIconDst, fillPaint);
            fillPaint.setColorFilter(null);
        } else if (itemId == 6) {
            // Progress is mapped into 0.10–0.98 as 0.1 + fraction × 0.88; e.g. halfway through the
            // period gives 0.1 + 0.5 × 0.88 = 0.54. An unknown mode keeps 1.0, a full bar.
            float f8 = 1.0f;
            switch (zenbetro.settings.progressClockType) {
                case 0:{
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.HOUR_OF_DAY, 0);
                        instance.set(Calendar.MINUTE, 0); instance.set(Calendar.SECOND, 0); instance.set(Calendar.MILLISECOND, 0);
                        f8 = 0.1f + (((float)(System.currentTimeMillis() - instance.getTimeInMillis())) /86400000.0f) *0.88f;
                        break;
                }
                case 1: {
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.DAY_OF_MONTH, 1);
                        // The period starts at midnight of its first day.
                        instance.set(Calendar.HOUR_OF_DAY, 0); instance.set(Calendar.MINUTE, 0); instance.set(Calendar.SECOND, 0); instance.set(Calendar.MILLISECOND, 0);
                        f8 = 0.1f + (((float)(System.currentTimeMillis() - instance.getTimeInMillis())) /
                                ((float) instance.getActualMaximum(Calendar.DAY_OF_MONTH) *86400000.0f)) *0.88f;
                        break;
                }
                case 2:{
                        Calendar instance = Calendar.getInstance();
                        instance.set(Calendar.DAY_OF_MONTH, 1);
                        instance.set(Calendar.MONTH, 0);
                        // The period starts at midnight of its first day.
                        instance.set(Calendar.HOUR_OF_DAY, 0); instance.set(Calendar.MINUTE, 0); instance.set(Calendar.SECOND, 0); instance.set(Calendar.MILLISECOND, 0);
                        f8 = 0.1f + (((float)(System.currentTimeMillis() - instance.getTimeInMillis())) /31536000000.0f) *0.88f;
                        break;
                }
            }
            Bitmap barIcon = OnLock_Service.scaledProgressClockIcon;
            // The source is cropped and the destination shortened by the same fraction, so the
            // foreground is cut off rather than squeezed.
            int width3 = (int) (f8 * barIcon.getWidth());
            Rect rect3 = new Rect(0, 0, width3, barIcon.getHeight());
            // The bar spans 4 × height, inside a bitmap created 4.4 × height wide; e.g. height 46
            // gives a 184px bar in a 202px bitmap.
            Rect rect4 = new Rect(0, 0, (int) ((glyphCacheEntry.height << 2) * f8), glyphCacheEntry.height);
            Rect rect5 = new Rect(0, 0, barIcon.getWidth(), barIcon.getHeight());
            Rect rect6 = new Rect(0, 0, glyphCacheEntry.height << 2, glyphCacheEntry.height);
            // The full-length background is drawn first, then the partial foreground over it.
            canvas.drawBitmap(OnLock_Service.scaledProgressClockBgIcon, rect5, rect6, glyphCacheEntry.iconTintB);
            canvas.drawBitmap(barIcon, rect3, rect4, glyphCacheEntry.iconTintA);
        }
        if (itemId != 6) {
            // The outline is drawn before the fill so the fill covers its inner half; it is
            // skipped when strokeScale or the stroke colour's alpha is zero.
            if (zenbetro.settings.strokeScale > 0 && zenbetro.settings.colors[20] > 0) {
                drawTextWithFixedDigits(canvas, upperCase, glyphCacheEntry.iconOffset, glyphCacheEntry.baseline, outlinePaint);
            }
            drawTextWithFixedDigits(canvas, upperCase, glyphCacheEntry.iconOffset, glyphCacheEntry.baseline, fillPaint);
        }
        Bitmap itemBitmap = glyphCacheEntry.bitmap;
        if (itemBitmap != null) {
            // A missing, recycled or empty bitmap is replaced by a fresh 1×1 transparent bitmap,
            // so this path never returns null.
            if (itemBitmap.isRecycled() || itemBitmap.getWidth() <= 0 || itemBitmap.getHeight() <= 0) {
                itemBitmap = null;
            }
            if (itemBitmap != null) {
                return itemBitmap;
            }
        }
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Returns the width and height of the first cached glyph whose type matches. On a miss, it
     * rebuilds the cache once and searches again.
     */
    public final Point measureElement(OnLock_Service service, int handType) {
        Point handPoint = new Point(0, 0);

        // Прямой поиск в кэше
        int cacheSize = OnLock_Service.glyphCache.size();
        for (int i = 0; i < cacheSize; i++) {
            GlyphCacheEntry entry = (GlyphCacheEntry) OnLock_Service.glyphCache.get(i);
            if (entry.type == handType) {
                return new Point(entry.width, entry.height);
            }
        }

        // Если в кэше не нашли — перестраиваем кэш
        updateWidget(service);

        // Ищем в только что обновленном кэше
        int newCacheSize = OnLock_Service.glyphCache.size();
        for (int i = 0; i < newCacheSize; i++) {
            GlyphCacheEntry entry = (GlyphCacheEntry) OnLock_Service.glyphCache.get(i);
            if (entry.type == handType) {
                return new Point(entry.width, entry.height);
            }
        }

        // If the type is still absent after the rebuild, the result is (0, 0). Callers cannot tell
        // this apart from a zero-sized glyph.
        return handPoint;
    }
    // ==========================================
    // ЛОГИКА УПРАВЛЕНИЯ (Скрытие)
    // ==========================================

    /**
     * A sister app asks to show the clock for a moment: it shows now and hides again after the
     * auto-hide delay.
     */
    public final void showRecentWindow() {
        scheduleHide();
    }

    /** The lock-screen clock was switched on or off: where the clock shows is decided again. */
    public final void setLockscreenActive(boolean active) {
        OnLock_Service.lockScreenActive = active;
        updateLockState();
    }

    /**
     * The clock was switched on from the settings: its windows are built when it may show.
     * Switched off, they are taken down.
     */
    public final void setRunning(boolean running) {
        if (running) {
            updateLockState();
        } else {
            removeOverlays(true, true);
        }
    }

    /** After a display setting changed, the hand layers get their angle and colours again. */
    public final void updateHands(OnLock_Service service, boolean touched) {
        updateHandRotation();
        applyHandColors(service);
        applyEdgeColor(service, touched);
    }

    /** The service switch changed: the window flags are derived again and the windows placed. */
    public static void updateDisplayFlags() {
        updateWindowFlags();
        if (OnLock_Service.instance != null) {
            OnLock_Service.controller.refreshAllWindows(false);
        }
    }

    /**
     * Locks the clock in place (the proximity lock) and lays it out for the locked state; announce
     * also refreshes the notification.
     */
    public static void lock(int reason, Context context, boolean announce) {
        zenbetro.settings.setLocked(true);
        OnLock_Service.controller.refreshOverlay();
        if (announce) {
            updateNotification(context);
        }
    }

    public final void scheduleHide() {
        // Without a running service nothing happens, and no hide timer is scheduled.
        if (OnLock_Service.instance == null) return;
        OnLock_Service.shownAt = System.currentTimeMillis();
        OnLock_Service.autoHideTime = 0L;
        refreshAllWindows(false);
        updateViewVisibility(zenbetro.settings.hideStatusAll, false);
        Handler handler = OnLock_Service.handler;
        // The handler is created on the main looper the first time it is needed and then shared
        // through OnLock_Service.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            OnLock_Service.handler = handler;
        }
        // Перезапускаем таймер скрытия
        DelayedRunnable2 hideRunnable = OnLock_Service.hideRunnable;
        // Removing the pending runnable first means repeated calls restart the 5 s countdown
        // instead of queuing several hides.
        handler.removeCallbacks(hideRunnable);
        OnLock_Service.handler.postDelayed(hideRunnable, 5000L);
    }

    /**
     * Static entry for the settings screens: after a setting that decides where the clock shows
     * changes, the windows are shown or removed again for the current state.
     */
    public static void refresh() {
        if (OnLock_Service.instance != null) {
            OnLock_Service.controller.updateLockState();
        }
    }

    public final boolean isLockedMode() {
        // Settings are loaded only once, and only when a service instance exists. Before that, the
        // flag is read from settings that have not been loaded.
        if (!zenbetro.settingsLoaded) {
            OnLock_Service service = OnLock_Service.instance;
            if (service != null) {
                ClockHelper.loadSettings(service);
                refreshAllWindows(false);
            }
        }
        return zenbetro.settings.onZenbeTro;
    }

    public final void setStatusHidden(Context context, boolean shouldShow) {
        OnLock_Service.pendingHide = false;
        // In broadcast mode, visibility is sent out as code 1 for show and 2 for hide instead of
        // being applied directly.
        if (zenbetro.settings.broadcastMode) {
            if (shouldShow) broadcastHideToApps(1, context, false);
            else broadcastHideToApps(2, context, false);
        } else {
            setVisible(context, shouldShow);
        }
    }

    public final void setLockState(boolean newState) {
        // This does nothing without an overlay window or when the state is unchanged, so the
        // overlay is not refreshed redundantly.
        if (OnLock_Service.dialWindow != null && zenbetro.settings.lockMode != newState) {
            zenbetro.settings.setLockMode(newState);
            refreshOverlay();
        }
    }


    /**
     * Drag handler for the time window (type 0). It uses the same timing rules as handleTouch:
     * moves are throttled, the press clock starts on the first MOVE, moves within 500 ms of a
     * release are ignored, and dragging starts only after a 200 ms hold. Only actions 0 (DOWN) and
     * 2 (MOVE) are handled, and it always returns false except on throttled moves.
     */
    public final boolean handleTimeTouch(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case 0: // ACTION_DOWN
                OnLock_Service.touchDownX = event.getRawX();
                OnLock_Service.touchDownY = event.getRawY();
                OnLock_Service.dragStartPending = true;
                return false;

            case 2: // ACTION_MOVE
                // Throttled moves return true, so they are consumed without updating lastMoveTime
                // or the widget.
                if (System.currentTimeMillis() - OnLock_Service.lastMoveTime < OnLock_Service.moveThrottleMs) return true;
                OnLock_Service.lastMoveTime = System.currentTimeMillis();

                long pressTime = OnLock_Service.pressTime;
                // pressTime has two special values. -1 means dragging is blocked for the current
                // gesture, and 0 means no press is recorded. If a MOVE arrives with 0, it starts
                // the press clock and does nothing else.
                if (pressTime != -1L) {
                    if (pressTime == 0L) {
                        OnLock_Service.pressTime = System.currentTimeMillis();
                        return false;
                    }
                    // Any MOVE within 500 ms of the last release is swallowed. It also pushes
                    // releaseTime forward, so a steady stream of moves stays blocked until there
                    // is a 500 ms gap.
                    if (System.currentTimeMillis() - OnLock_Service.releaseTime < 500L) {
                        OnLock_Service.releaseTime = System.currentTimeMillis();
                        return false;
                    }

                    if (System.currentTimeMillis() - OnLock_Service.pressTime > 200L) {
                        ClockSettings settings = zenbetro.settings;
                        if (!settings.positionLocked) {
                            float rawX = event.getRawX();
                            float rawY = event.getRawY();

                            // Set up on the drag's first move (the time window)
                            if (OnLock_Service.dragStartPending) {
                                OnLock_Service.dragStartPending = false;
                                storeTimePosition(rawX, rawY);
                                updateTimeOffsets();

                                GlyphCacheEntry hand = null;
                                int glyphListSize = OnLock_Service.glyphCache.size();
                                for (int l = 0; l < glyphListSize; l++) {
                                    GlyphCacheEntry entry = (GlyphCacheEntry) OnLock_Service.glyphCache.get(l);
                                    if (entry.type == 0) {
                                        hand = entry;
                                        break;
                                    }
                                }
                                if (hand == null) return false;

                                // Считаем сдвиг
                                settings = zenbetro.settings;
                                // This is the distance from the screen centre to the centre of the
                                // hand. For example, with width 100, screenWidth 1080 and
                                // timePixelX 600: 50 + (-540 + 600) = 110. For dy, verticalOffset
                                // 25 adds nothing, while verticalOffset 125 adds (100 / 200) *
                                // screenHeight, which is 1000 on a 2000 px screen.
                                int dx = hand.width / 2 + (-OnLock_Service.screenWidth / 2 + OnLock_Service.timePixelX);
                                int dy = hand.height / 2 + (-OnLock_Service.screenHeight / 2 + OnLock_Service.timePixelY)
                                        + (int) ((settings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);

                                // dx and dy are taken before applyPendingMove(true) runs, but the
                                // anchors are read after it. Moving this call changes which values
                                // each side sees.
                                applyPendingMove(true);

                                OnLock_Service.timeDragX = OnLock_Service.timeWindowX - dx;
                                OnLock_Service.timeDragY = OnLock_Service.timeWindowY - dy;
                            }

                            // Логика свайпа
                            OnLock_Service.dragIdle = false;
                            if (!settings.positionLocked) {
                                // There is a 20 px dead zone around the DOWN point. Inside it the
                                // widget does not move until 500 ms after the press. Once the
                                // finger leaves it, the pressed state is dropped.
                                if (Math.abs(OnLock_Service.touchDownX - rawX) < 20.0f
                                        && Math.abs(OnLock_Service.touchDownY - rawY) < 20.0f) {
                                    if (System.currentTimeMillis() - OnLock_Service.pressTime < 500L) return false;
                                } else if (OnLock_Service.pressAnimated) {
                                    OnLock_Service.pressAnimated = false;
                                }

                                storeTimePosition(rawX, rawY);

                                // The three windows are placed on every move only on API 31 and
                                // above. On lower API levels, a move only updates the slider
                                // position.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    updateTimeOffsets();
                                    placeTimeWindow(OnLock_Service.timePixelX, OnLock_Service.timePixelY);
                                    placeDateWindow(OnLock_Service.datePixelX, OnLock_Service.datePixelY);
                                    placeBatteryWindow(OnLock_Service.batteryPixelX, OnLock_Service.batteryPixelY);
                                }
                            }
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * This is the type-1 counterpart of handleTimeTouch. It uses the same timing rules, but works
     * with storeDatePosition, updateDateOffsets and the date's pixel position.
     */
    public final boolean handleDateTouch(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case 0: // ACTION_DOWN
                OnLock_Service.touchDownX = event.getRawX();
                OnLock_Service.touchDownY = event.getRawY();
                OnLock_Service.dragStartPending = true;
                return false;

            case 2: // ACTION_MOVE
                if (System.currentTimeMillis() - OnLock_Service.lastMoveTime < OnLock_Service.moveThrottleMs) return true;
                OnLock_Service.lastMoveTime = System.currentTimeMillis();

                long pressTime = OnLock_Service.pressTime;
                if (pressTime != -1L) {
                    if (pressTime == 0L) {
                        OnLock_Service.pressTime = System.currentTimeMillis();
                        return false;
                    }
                    if (System.currentTimeMillis() - OnLock_Service.releaseTime < 500L) {
                        OnLock_Service.releaseTime = System.currentTimeMillis();
                        return false;
                    }

                    if (System.currentTimeMillis() - OnLock_Service.pressTime > 200L) {
                        ClockSettings settings = zenbetro.settings;
                        if (!settings.positionLocked) {
                            float rawX = event.getRawX();
                            float rawY = event.getRawY();

                            // Set up on the drag's first move (the date window)
                            if (OnLock_Service.dragStartPending) {
                                OnLock_Service.dragStartPending = false;
                                storeDatePosition(rawX, rawY);
                                updateDateOffsets();

                                GlyphCacheEntry hand = null;
                                int glyphListSize = OnLock_Service.glyphCache.size();
                                for (int l = 0; l < glyphListSize; l++) {
                                    GlyphCacheEntry entry = (GlyphCacheEntry) OnLock_Service.glyphCache.get(l);
                                    if (entry.type == 1) {
                                        hand = entry;
                                        break;
                                    }
                                }
                                if (hand == null) return false;

                                // Считаем сдвиг
                                settings = zenbetro.settings;
                                int dx = hand.width / 2 + (-OnLock_Service.screenWidth / 2 + OnLock_Service.datePixelX);
                                int dy = hand.height / 2 + (-OnLock_Service.screenHeight / 2 + OnLock_Service.datePixelY)
                                        + (int) ((settings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);

                                applyPendingMove(true);

                                OnLock_Service.dateDragX = OnLock_Service.dateWindowX - dx;
                                OnLock_Service.dateDragY = OnLock_Service.dateWindowY - dy;
                            }

                            // Логика свайпа
                            OnLock_Service.dragIdle = false;
                            if (!settings.positionLocked) {
                                if (Math.abs(OnLock_Service.touchDownX - rawX) < 20.0f
                                        && Math.abs(OnLock_Service.touchDownY - rawY) < 20.0f) {
                                    if (System.currentTimeMillis() - OnLock_Service.pressTime < 500L) return false;
                                } else if (OnLock_Service.pressAnimated) {
                                    OnLock_Service.pressAnimated = false;
                                }

                                storeDatePosition(rawX, rawY);

                                if (Build.VERSION.SDK_INT >= 31) {
                                    updateDateOffsets();
                                    placeTimeWindow(OnLock_Service.timePixelX, OnLock_Service.timePixelY);
                                    placeDateWindow(OnLock_Service.datePixelX, OnLock_Service.datePixelY);
                                    placeBatteryWindow(OnLock_Service.batteryPixelX, OnLock_Service.batteryPixelY);
                                }
                            }
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * The battery (type 4), volume (5) and progress bar (6) windows' drag, in the pattern of
     * handleTimeTouch: each move stores the finger's point as the window's own position and places
     * the window from it. The drag's first move keeps the distance from there to the window's
     * centre in the item's drag, which applyPendingMove adds to the position after the release.
     */
    private void dragItem(int type, float rawX, float rawY, boolean start) {
        ClockSettings settings = zenbetro.settings;
        if (start) {
            applyPendingMove(true);
        }
        int[] at;
        if (type == 4) {
            storeBatteryPosition(rawX, rawY);
            updateBatteryOffsets();
            at = new int[]{OnLock_Service.batteryPixelX, OnLock_Service.batteryPixelY, OnLock_Service.batteryWindowX, OnLock_Service.batteryWindowY};
        } else if (type == 5) {
            storeVolumePosition(rawX, rawY);
            updateVolumeOffsets();
            at = new int[]{OnLock_Service.volumePixelX, OnLock_Service.volumePixelY, OnLock_Service.volumeWindowX, OnLock_Service.volumeWindowY};
        } else {
            // The progress bar's position, with the slider stores' clamp and 0..200 scale.
            int x = (int) (Math.min(Math.max(rawX, 0.0F), OnLock_Service.screenWidth) / OnLock_Service.screenWidth * 200.0F);
            int y = (int) (Math.min(Math.max(rawY, 0.0F), OnLock_Service.screenHeight) / OnLock_Service.screenHeight * 200.0F);
            if (settings.landscapePositions && OnLock_Service.inLandscape) {
                settings.setLandPosXProgress(x);
                settings.setLandPosYProgress(y);
            } else {
                settings.setPosXProgress(x);
                settings.setPosYProgress(y);
            }
            updateProgressOffsets();
            at = new int[]{OnLock_Service.progressPixelX, OnLock_Service.progressPixelY, OnLock_Service.progressWindowX, OnLock_Service.progressWindowY};
        }
        for (GlyphCacheEntry entry : OnLock_Service.glyphCache) {
            if (start && entry.type == type) {
                float dx = at[2] - (entry.width / 2 + (-OnLock_Service.screenWidth / 2 + at[0]));
                float dy = at[3] - (entry.height / 2 + (-OnLock_Service.screenHeight / 2 + at[1])
                        + (int) ((settings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight));
                if (type == 4) {
                    OnLock_Service.batteryDragX = dx;
                    OnLock_Service.batteryDragY = dy;
                } else if (type == 5) {
                    OnLock_Service.volumeDragX = dx;
                    OnLock_Service.volumeDragY = dy;
                } else {
                    OnLock_Service.progressDragX = dx;
                    OnLock_Service.progressDragY = dy;
                }
                break;
            }
        }
        if (type == 4) {
            placeBatteryWindow(at[0], at[1]);
        } else if (type == 5) {
            placeVolumeWindow(at[0], at[1]);
        } else {
            placeProgressWindow(at[0], at[1]);
        }
    }

    /**
     * action is passed in separately from event. event and view must both be non-null, because
     * neither is checked here. Handled actions are 0 DOWN, 1 UP, 3 CANCEL and 2 MOVE. widgetType 0
     * is the main or aux element, 3 is the third element, and 4 to 6 the battery, volume and
     * progress windows (dragItem). Any other value follows the main path.
     */
    public final boolean handleTouch(int action, MotionEvent event, View view, int widgetType) {
        ClockSettings settings;
        long pressTime;
        float rawX;
        float rawY;
        switch (action) {
            case 0: // ACTION_DOWN
                OnLock_Service.touchDownX = event.getRawX();
                OnLock_Service.touchDownY = event.getRawY();
                settings = zenbetro.settings;
                if (settings.doubleClick || settings.doubleClickClose) {
                    // A second DOWN within 500 ms of the first marks a double tap. lastTapTime is
                    // reset to 0 so that a third quick tap starts a new pair instead of completing
                    // another one.
                    if (System.currentTimeMillis() - OnLock_Service.lastTapTime < 500L) {
                        OnLock_Service.lastTapTime = 0L;
                        OnLock_Service.holdStartTime = 0L;
                        OnLock_Service.doubleTapPending = true;
                    } else {
                        OnLock_Service.lastTapTime = System.currentTimeMillis();
                    }
                }
                pressTime = OnLock_Service.pressTime;
                // The press clock and the 97% shrink start only when no press is active (0) or
                // after a blocked gesture (-1). A press that is already running keeps its start
                // time.
                if (pressTime == 0L || pressTime == -1L) {
                    OnLock_Service.pressTime = System.currentTimeMillis();
                    view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(100L).start();
                    OnLock_Service.pressAnimated = true;
                }
                OnLock_Service.dragStartPending = true;
                return false;
            case 1:
            case 3:
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                ClockItem firstHint = OnLock_Service.firstHint;
                if (firstHint != null) {
                    // 8 is View.GONE. Both hints are removed on UP or CANCEL, whether the gesture
                    // was a tap or a drag.
                    firstHint.setVisibility(8);
                }
                ClockItem secondHint = OnLock_Service.secondHint;
                if (secondHint != null) {
                    secondHint.setVisibility(8);
                }
                if (OnLock_Service.doubleTapPending) {
                    OnLock_Service.doubleTapPending = false;
                    OnLock_Service.holdStartTime = 0L;
                    settings = zenbetro.settings;
                    if (settings.doubleClick) {
                        // ADJUST_SAME together with FLAG_SHOW_UI brings up the volume panel for
                        // the stream returned by getVolumeStream() without changing the level.
                        Object systemService = view.getContext().getSystemService(Context.AUDIO_SERVICE);
                        ((AudioManager) systemService).adjustStreamVolume(getVolumeStream(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                    }
                    if (settings.doubleClickClose) {
                        settings.setHideStatusAll(!settings.hideStatusAll);
                        updateViewVisibility(settings.hideStatusAll, true);
                    }
                    // releaseTime is set to now so that moves in the next 500 ms cannot start a
                    // drag. The double tap consumes the event.
                    OnLock_Service.pressTime = 0L;
                    OnLock_Service.releaseTime = System.currentTimeMillis();
                    return true;
                }
                // A press held longer than 200 ms counts as a drag. Both timestamps are cleared
                // and the event is consumed, so the release is not also treated as a tap.
                if (System.currentTimeMillis() - OnLock_Service.pressTime > 200L) {
                    OnLock_Service.pressTime = 0L;
                    OnLock_Service.releaseTime = 0L;
                    return true;
                }
                // For a short tap, releaseTime is set to now so that stray MOVE events in the next
                // 500 ms are ignored. The method returns false so the tap reaches the view.
                OnLock_Service.pressTime = 0L;
                OnLock_Service.releaseTime = System.currentTimeMillis();
                return false;
            case 2: // ACTION_MOVE
                if (System.currentTimeMillis() - OnLock_Service.lastMoveTime < OnLock_Service.moveThrottleMs) {
                    return true;
                }
                OnLock_Service.lastMoveTime = System.currentTimeMillis();
                pressTime = OnLock_Service.pressTime;
                if (pressTime != -1L) {
                    if (pressTime == 0L) {
                        OnLock_Service.pressTime = System.currentTimeMillis();
                        return false;
                    }
                    if (System.currentTimeMillis() - OnLock_Service.releaseTime < 500L) {
                        OnLock_Service.releaseTime = System.currentTimeMillis();
                        return false;
                    }
                    if (System.currentTimeMillis() - OnLock_Service.pressTime > 200L) {
                        if (OnLock_Service.dragStartPending) {
                            OnLock_Service.dragStartPending = false;
                            if (widgetType == 0) {
                                // This is the offset of the DOWN point from the screen centre. For
                                // example, touchDownX 700 on a 1080 px screen gives dx = 160.
                                float dx = -OnLock_Service.screenWidth / 2.0f + OnLock_Service.touchDownX;
                                float dy = -OnLock_Service.screenHeight / 2.0f + OnLock_Service.touchDownY;
                                applyPendingMove(true);
                                OnLock_Service.clockDragX = OnLock_Service.lastX - dx;
                                OnLock_Service.clockDragY = OnLock_Service.lastY - dy;
                            } else if (widgetType > 3 && !zenbetro.settings.positionLocked) {
                                dragItem(widgetType, event.getRawX(), event.getRawY(), true);
                            }
                        }
                        OnLock_Service.dragIdle = false;
                        settings = zenbetro.settings;
                        if (!settings.positionLocked) {
                            rawX = event.getRawX();
                            rawY = event.getRawY();
                            if (Math.abs(OnLock_Service.touchDownX - rawX) < 20.0f
                                    && Math.abs(OnLock_Service.touchDownY - rawY) < 20.0f) {
                                if (System.currentTimeMillis() - OnLock_Service.pressTime < 500L) {
                                    return false;
                                }
                            } else if (OnLock_Service.pressAnimated) {
                                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
                                OnLock_Service.pressAnimated = false;
                            }
                            // When aux dragging is on, a type-0 drag moves only the aux position
                            // and returns here. The main position is left as it is.
                            if (widgetType == 0 && settings.auxDragEnabled) {
                                if (rawX > ((float) OnLock_Service.screenWidth)) {
                                    rawX = (float) OnLock_Service.screenWidth;
                                } else if (rawX < 0.0f) {
                                    rawX = 0.0f;
                                }
                                if (rawY > ((float) OnLock_Service.screenHeight)) {
                                    rawY = (float) OnLock_Service.screenHeight;
                                } else if (rawY < 0.0f) {
                                    rawY = 0.0f;
                                }
                                // The raw point is clamped to the screen and then scaled to
                                // 0..200. For example, rawX 540 on a 1080 px screen gives 100, and
                                // rawX 1200 is clamped to 1080, which gives 200. The stored
                                // settings are truncated to int. screenWidth and screenHeight must
                                // be nonzero, otherwise this divides 0 by 0.
                                OnLock_Service.dragUnitsX = (rawX / ((float) OnLock_Service.screenWidth)) * 200.0f;
                                OnLock_Service.dragUnitsY = (rawY / ((float) OnLock_Service.screenHeight)) * 200.0f;
                                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                                    settings.auxAltX = (int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                    settings.auxAltY = (int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                } else {
                                    settings.auxX = (int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                    settings.auxY = (int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                }
                                updateDialOffsets(false);
                                placeHands(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
                                return false;
                            }
                            if (widgetType == 3) {
                                if (rawX > ((float) OnLock_Service.screenWidth)) {
                                    rawX = (float) OnLock_Service.screenWidth;
                                } else if (rawX < 0.0f) {
                                    rawX = 0.0f;
                                }
                                if (rawY > ((float) OnLock_Service.screenHeight)) {
                                    rawY = (float) OnLock_Service.screenHeight;
                                } else if (rawY < 0.0f) {
                                    rawY = 0.0f;
                                }
                                if (settings.landscapePositions && OnLock_Service.inLandscape) {
                                    settings.setLandPosXAnalog2((int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f));
                                    settings.setLandPosYAnalog2((int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f));
                                } else {
                                    settings.setPosXAnalog2((int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f));
                                    settings.setPosYAnalog2((int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f));
                                }
                                zenbetro.analog2XChanges = zenbetro.analog2XChanges + 1;
                                zenbetro.analog2YChanges = zenbetro.analog2YChanges + 1;
                                updateSecondDialOffsets();
                                placeSecondDialWindow(OnLock_Service.secondDialPixelX, OnLock_Service.secondDialPixelY);
                                placeSecondDialHands(OnLock_Service.secondDialPixelX, OnLock_Service.secondDialPixelY);
                            } else if (widgetType > 3) {
                                dragItem(widgetType, rawX, rawY, false);
                            } else {
                                if (rawX > ((float) OnLock_Service.screenWidth)) {
                                    rawX = (float) OnLock_Service.screenWidth;
                                } else if (rawX < 0.0f) {
                                    rawX = 0.0f;
                                }
                                if (rawY > ((float) OnLock_Service.screenHeight)) {
                                    rawY = (float) OnLock_Service.screenHeight;
                                } else if (rawY < 0.0f) {
                                    rawY = 0.0f;
                                }
                                OnLock_Service.dragUnitsX = (rawX / ((float) OnLock_Service.screenWidth)) * 200.0f;
                                OnLock_Service.dragUnitsY = (rawY / ((float) OnLock_Service.screenHeight)) * 200.0f;
                                ClockSettings current = zenbetro.settings;
                                // In lock mode, only the landscape flag picks between the lock
                                // and lockAlt positions. landscapePositions is not consulted on
                                // this path.
                                if (current.lockMode) {
                                    if (OnLock_Service.inLandscape) {
                                        current.lockAltX = (int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f);
                                        zenbetro.settingsDirty = true;
                                        zenbetro.mainXChanges = zenbetro.mainXChanges + 1;
                                        current.lockAltY = (int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f);
                                        zenbetro.settingsDirty = true;
                                        zenbetro.mainYChanges = zenbetro.mainYChanges + 1;
                                    } else {
                                        current.lockX = (int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f);
                                        zenbetro.settingsDirty = true;
                                        zenbetro.mainXChanges = zenbetro.mainXChanges + 1;
                                        current.lockY = (int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f);
                                        zenbetro.settingsDirty = true;
                                        zenbetro.mainYChanges = zenbetro.mainYChanges + 1;
                                    }
                                } else if (current.landscapePositions && OnLock_Service.inLandscape) {
                                    current.landPosX = (int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                    zenbetro.mainXChanges = zenbetro.mainXChanges + 1;
                                    current.landPosY = (int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                    zenbetro.mainYChanges = zenbetro.mainYChanges + 1;
                                } else {
                                    current.setAnalogPosX((int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f));
                                    current.setAnalogPosY((int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f));
                                }
                                zenbetro.mainXChanges = zenbetro.mainXChanges + 1;
                                zenbetro.mainYChanges = zenbetro.mainYChanges + 1;
                                updateDialOffsets(false);
                                placeDialWindow(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
                            }
                            // This runs for widget type 3 as well. Without aux dragging, the main
                            // window is repositioned from mainX and mainY after every accepted
                            // move.
                            if (!settings.auxDragEnabled) {
                                placeHands(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
                                return false;
                            }
                        }
                    } else {
                        // This is a move before the 200 ms hold. If it travels more than 20 px,
                        // lock mode is left, and the gesture cannot turn into a drag.
                        rawX = event.getRawX();
                        rawY = event.getRawY();
                        if (Math.abs(OnLock_Service.touchDownX - rawX) > 20.0f || Math.abs(OnLock_Service.touchDownY - rawY) > 20.0f) {
                            settings = zenbetro.settings;
                            if (settings.lockMode) {
                                settings.setLockMode(false);
                                refreshOverlay();
                                // Setting pressTime to -1 makes every later MOVE of this gesture
                                // skip the whole drag block, because that block needs pressTime !=
                                // -1. The next DOWN starts a new press, since it accepts -1 as
                                // well as 0.
                                OnLock_Service.pressTime = -1L;
                            }
                        }
                    }
                }
                return false;
        }
        return false;

    }


    /**
     * Swaps the view with the given id between a FloatingTextView (when floatingMode > 0) and an
     * ImageView, keeping its id, layout params and position in the parent. It does nothing if the
     * binding or view is missing, or if the parent is not a ViewGroup. A view that is neither type
     * is left alone in non-floating mode.
     */
    public final void updateTextItem(ClockView textWindow, int id, String text, float size, int itemId, int color) {
        if (textWindow != null) {
            View v = textWindow.findViewById(id);
            if (v != null) {
                ViewParent parent = v.getParent();
                ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (group != null) {
                    ClockSettings settings = zenbetro.settings;
                    if (settings.floatingMode > 0) {
                        if (!(v instanceof FloatingTextView)) {
                            // This throws if there is no service instance. The ImageView path
                            // below passes the instance unchecked.
                            FloatingTextView floating = new FloatingTextView(Objects.requireNonNull(OnLock_Service.instance));
                            floating.setId(id);
                            floating.setLayoutParams(v.getLayoutParams());
                            floating.setFloating(true);
                            // The index is read before detaching, because removing v shifts the
                            // indices of the following children.
                            int index = group.indexOfChild(v);
                            // Both views are detached, because addView throws if the child still
                            // has a parent.
                            ViewDetacher.detach(v);
                            ViewDetacher.detach(floating);
                            group.addView(floating, index);
                            floating.bind(settings, text, size, itemId, settings.floatingColor, OnLock_Service.screenWidth, OnLock_Service.screenHeight, zenbetro.floatingWidth, zenbetro.floatingHeight, OnLock_Service.scale, 0, zenbetro.floatingFlags);
                        } else {
                            FloatingTextView floating = (FloatingTextView) v;
                            floating.setFloating(true);
                            floating.bind(settings, text, size, itemId, settings.floatingColor, OnLock_Service.screenWidth, OnLock_Service.screenHeight, zenbetro.floatingWidth, zenbetro.floatingHeight, OnLock_Service.scale, 0, zenbetro.floatingFlags);
                        }
                    } else {
                        if (v instanceof FloatingTextView) {
                            ImageView iw = new ImageView(OnLock_Service.instance);
                            iw.setId(id);
                            iw.setLayoutParams(((FloatingTextView) v).getLayoutParams());

                            int index = group.indexOfChild(v);
                            ViewDetacher.detach(v);
                            ViewDetacher.detach(iw);
                            group.addView(iw, index);

                            OnLock_Service service = OnLock_Service.instance;
                            iw.setImageBitmap(renderItemBitmap(service, text, size, color, itemId));
                        } else if (v instanceof ImageView) {
                            ImageView iw = (ImageView) v;
                            OnLock_Service service = OnLock_Service.instance;
                            iw.setImageBitmap(renderItemBitmap(service, text, size, color, itemId));
                        }
                    }
                }
            }
        }
    }


    /**
     * ClockLayout — the graphics/layout engine for the ZenbeTro clock overlay.
     */

    // ---- Public entry point ----

    public final void setVisible(Context context, boolean visible) {
        // Set first, because the branch below reads hidden rather than the visible argument.
        OnLock_Service.hidden = visible;
        notifyColorListeners();
        if (OnLock_Service.timeStampA2 != 0L) {
            OnLock_Service.timeStampA2 = 0L;
        }

        OnLock_Service.visibilityChanges++;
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
        if (OnLock_Service.hidden && !OnLock_Service.flagP2) {
            removeOverlays(true, false);
            OnLock_Service.hiddenAt = System.currentTimeMillis();

            if (OnLock_Service.onOffButton != null) {
                OnLock_Service.onOffButton.setVisibility(8);
            }
            if (OnLock_Service.colorButton != null) {
                OnLock_Service.colorButton.setVisibility(8);
            }
        } else {
            refreshOverlay();
        }

        zenbetro.uiChanges++;
    }

    // ---- Main refresh routine ----

    public final void refreshOverlay() {
        // The service instance is the Context used to get the WindowManager below. Without it,
        // nothing is laid out.
        if (OnLock_Service.instance == null) {
            return;
        }

        updateDialOffsets(true);
        {
            OnLock_Service service = OnLock_Service.instance;
            updateButtonsOffset(service);
        }

        placeDialWindow(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
        placeSecondDialWindow(OnLock_Service.secondDialPixelX, OnLock_Service.secondDialPixelY);
        placeSecondDialHands(OnLock_Service.secondDialPixelX, OnLock_Service.secondDialPixelY);

        int screenHeight;
        int widthUnit;
        int heightUnit;

        ClockSettings settings = zenbetro.settings;
        if (settings.pairedHands) {
            updateScaledBounds(true);
            placeHands(OnLock_Service.scaledBoundsX, OnLock_Service.scaledBoundsY);
        } else {
            placeHands(OnLock_Service.dialPixelX, OnLock_Service.dialPixelY);
        }

        {
            OnLock_Service service = OnLock_Service.instance;
            placeButtons(service, OnLock_Service.buttonsPixelX, OnLock_Service.buttonsPixelY);
        }

        {
            Context ctx = OnLock_Service.instance;
            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);

            if (wm != null) {
                widthUnit = OnLock_Service.screenHeight / 12;
                heightUnit = OnLock_Service.screenWidth / 12;
                {
                    // size is the larger of the two twelfths. For example, screenHeight = 2400 and
                    // screenWidth = 1080 give units of 200 and 90, so size = 200.
                    int size = (widthUnit > heightUnit) ? (OnLock_Service.screenHeight / 12) : heightUnit;
                    int halfScreenW = OnLock_Service.screenWidth / 2;
                    // With size 200 and screenHeight 2400, yOffset is 2400 - 340 = 2060.
                    int yOffset = OnLock_Service.screenHeight - (int) (size * 1.7);

                    int sdkInt = Build.VERSION.SDK_INT;
                    WindowManager.LayoutParams lp;

                    // 2038 = TYPE_APPLICATION_OVERLAY (API 26+), 2002 = TYPE_PHONE on older
                    // releases
                    if (sdkInt >= 26) {
                        // -3 is PixelFormat.TRANSLUCENT.
                        lp = new WindowManager.LayoutParams(
                                size, size,
                                2038,
                                OnLock_Service.defaultWindowFlags,
                                -3
                        );
                        if (sdkInt >= 30) {
                            lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                            LayoutFlags.applyInsets(lp);
                        }
                    } else {
                        lp = new WindowManager.LayoutParams(
                                size, size,
                                2002,
                                OnLock_Service.defaultWindowFlags,
                                -3
                        );
                        if (sdkInt >= 30) {
                            lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                            LayoutFlags.applyInsets(lp);
                        }
                    }

                    // Both terms equal screenWidth / 2, so x always evaluates to 0.
                    lp.x = -(OnLock_Service.screenWidth / 2) + halfScreenW;
                    screenHeight = OnLock_Service.screenHeight;
                    int sliderOffset = settings.verticalOffset;
                    // A slider value of 25 adds no shift, and each unit above or below it moves y
                    // by 1/200 of screenHeight. With screenHeight 2400 and yOffset 2060, slider 25
                    // gives y = 860 and slider 125 gives y = 2060.
                    lp.y = -(screenHeight / 2) + yOffset + (int) ((float) (sliderOffset - 25) / 200.0F * (float) screenHeight);

                    // Without the edge clock, these layout params are built but never applied.
                    if (settings.edgeClock != 0) {
                        OverlayView v1 = OnLock_Service.closeItem != null ? OnLock_Service.closeItem.view : null;
                        if (v1 != null) {
                            updateWindowLayout(wm, v1, lp);
                        }

                        OverlayView v2 = OnLock_Service.crossItem != null ? OnLock_Service.crossItem.view : null;
                        if (v2 != null) {
                            updateWindowLayout(wm, v2, lp);
                        }
                    }
                }
            }
        }

        placeEdgeClock();
        updateTimeOffsets();
        updateDateOffsets();
        updateBatteryOffsets();
        updateVolumeOffsets();
        updateProgressOffsets();
        updateSecondDialOffsets();

        placeTimeWindow(OnLock_Service.timePixelX, OnLock_Service.timePixelY);
        placeDateWindow(OnLock_Service.datePixelX, OnLock_Service.datePixelY);
        placeBatteryWindow(OnLock_Service.batteryPixelX, OnLock_Service.batteryPixelY);
        placeVolumeWindow(OnLock_Service.volumePixelX, OnLock_Service.volumePixelY);
        placeProgressWindow(OnLock_Service.progressPixelX, OnLock_Service.progressPixelY);

        updateViewVisibility(settings.hideStatusAll, true);
    }



    // Builds all overlay windows of the always-on clock and prepares the sound pool.
    public final void showWidgetOverlays() {
        if (OnLock_Service.instance == null) return;
        // Returns when any slot window already exists, so a repeated call is a no-op until
        // something clears every slot field to null.
        if (OnLock_Service.timeWindow != null || OnLock_Service.dateWindow != null || OnLock_Service.batteryWindow != null || OnLock_Service.volumeWindow != null || OnLock_Service.progressWindow != null || OnLock_Service.dialWindow != null || OnLock_Service.secondDialWindow != null) return;
        // A disabled clock tears down every overlay instead of building; the two flags differ from
        // the call below, which runs on the enabled path.
        if (!isLockedMode()) {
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
                LayoutFlags.applyInsets(lp);
            }
        } else {
            lp = new android.view.WindowManager.LayoutParams(-1, -1, zOrder, 393992, -3);
            if (Build.VERSION.SDK_INT >= 30) {
                lp.setFitInsetsTypes(WindowInsets.Type.systemBars());
                LayoutFlags.applyInsets(lp);
            }
        }
        // The lock overlay is created once and reused across calls; it is only rebuilt after the
        // field is reset to null.
        if (OnLock_Service.shadeView == null) {
            OnLock_Service.shadeView = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
            OnLock_Service.previewImage = new ImageView(OnLock_Service.instance);
            OnLock_Service.shadeView.addView(OnLock_Service.previewImage);
            OnLock_Service.previewImage.setImageResource(OnLock_Service.instance.getResources().getIdentifier("kidslock", "drawable", OnLock_Service.instance.getPackageName()));
            setBackgroundShade(CZenbetroFullscreen.lockSuspended);
            try {
                // updateViewLayout throws when the view is not yet attached, so the first run
                // falls through to addView; a failing addView is swallowed and the remaining
                // windows are still built.
                wm.updateViewLayout(OnLock_Service.shadeView, lp);
            } catch (Exception e) {
                try {
                    wm.addView(OnLock_Service.shadeView, lp);
                } catch (Exception ignored) {
                }
            }
        }
        ClockSettings s = zenbetro.settings;
        // edgeClockItem exists only with the edge clock on, and its touch listener is attached
        // only from API 31.
        if (s.edgeClock != 0 && OnLock_Service.edgeClockItem == null) {
            OnLock_Service.edgeClockItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.edgeClockItem.asPanel();
            OnLock_Service.edgeClockItem.pinned = true;
            if (Build.VERSION.SDK_INT >= 31) {
                OnLock_Service.edgeClockItem.view.setOnTouchListener(new OverlayTouchListener((byte) 10));
            }
        }
        if (OnLock_Service.hourHandItem == null) {
            OnLock_Service.hourHandItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.hourHandItem.pinned = true;
            OnLock_Service.hourHandItem.view.setBackgroundColor(0);
            OnLock_Service.hourHandItem.setIcon(31, -1);
            OnLock_Service.hourHandItem.view.setOnTouchListener(new OverlayTouchListener((byte) 11));
        }
        if (OnLock_Service.minuteHandItem == null) {
            OnLock_Service.minuteHandItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.minuteHandItem.pinned = true;
            OnLock_Service.minuteHandItem.view.setBackgroundColor(0);
            OnLock_Service.minuteHandItem.setIcon(32, -1);
            OnLock_Service.minuteHandItem.setCallback(new ItemCallback((byte) 2));
            OnLock_Service.minuteHandItem.view.setOnTouchListener(new OverlayTouchListener((byte) 12));
        }
        if (OnLock_Service.hourOutlineItem == null) {
            OnLock_Service.hourOutlineItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.hourOutlineItem.pinned = true;
            OnLock_Service.hourOutlineItem.view.setBackgroundColor(0);
            OnLock_Service.hourOutlineItem.setIcon(33, -1);
            OnLock_Service.hourOutlineItem.view.setOnTouchListener(new OverlayTouchListener((byte) 13));
        }
        if (OnLock_Service.minuteOutlineItem == null) {
            OnLock_Service.minuteOutlineItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.minuteOutlineItem.pinned = true;
            OnLock_Service.minuteOutlineItem.view.setBackgroundColor(0);
            OnLock_Service.minuteOutlineItem.setIcon(34, -1);
            OnLock_Service.minuteOutlineItem.view.setOnTouchListener(new OverlayTouchListener((byte) 14));
        }
        // Runs after the hand items above exist, so the rotation and colours reach the newly
        // created items.
        updateHandRotation();
        applyHandColors(Objects.requireNonNull(OnLock_Service.instance));
        // The two buttons are created only while the hide-all button has a size; a zero or
        // negative size leaves whatever buttons already exist.
        if (s.hideAllButtonSize > 0) {
            if (OnLock_Service.colorButton == null) {
                OnLock_Service.colorButton = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                OnLock_Service.colorButton.pinned = true;
                OnLock_Service.colorButton.view.setBackgroundColor(0);
                OnLock_Service.colorButton.setIcon(99, -1);
                OnLock_Service.colorButton.view.setOnTouchListener(new OverlayTouchListener((byte) 15));
            }
            if (OnLock_Service.onOffButton == null) {
                OnLock_Service.onOffButton = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                OnLock_Service.onOffButton.pinned = true;
                OnLock_Service.onOffButton.view.setBackgroundColor(0);
                // hidden picks setup code 95 instead of 94 when the button is first created; a
                // later change of hidden reaches it through notifyColorListeners.
                if (OnLock_Service.hidden) {
                    OnLock_Service.onOffButton.setIcon(95, -1);
                } else {
                    OnLock_Service.onOffButton.setIcon(94, -1);
                }
                OnLock_Service.onOffButton.view.setOnTouchListener(new OverlayTouchListener((byte) 0));
            }
        }
        if (OnLock_Service.crossItem == null) {
            OnLock_Service.crossItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.crossItem.pinned = true;
            OnLock_Service.crossItem.view.setBackgroundColor(0);
            OnLock_Service.crossItem.setIcon(38, -1);
        }
        if (OnLock_Service.closeItem == null) {
            OnLock_Service.closeItem = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
            OnLock_Service.closeItem.pinned = true;
            OnLock_Service.closeItem.view.setBackgroundColor(0);
            try {
                // Colour -1 with SRC_IN keeps the drawable's alpha mask and paints every visible
                // pixel opaque white; any failure while loading or tinting is ignored.
                ColorFilter whiteFilter = new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN);
                Drawable closeDrawable = OnLock_Service.instance.getDrawable(R.drawable.closebg);
                if (closeDrawable != null) {
                    closeDrawable.setColorFilter(whiteFilter);
                }
            } catch (Exception ignored) {
            }
            OnLock_Service.closeItem.setIcon(39, -1);
        }
        String pkg = OnLock_Service.instance.getPackageName();
        // A new RemoteViews for the combined analog and digital widget layout replaces the
        // previous one on every build.
        OnLock_Service.remoteViews = new RemoteViews(pkg, R.layout.widget_layout_analogdigital);
        // The old window is detached from the WindowManager before the field is replaced; a
        // dropped reference would leave it on screen with no way to remove it.
        if (OnLock_Service.timeWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.timeWindow);
            OnLock_Service.timeWindow = null;
        }
        // Each window gets its own freshly inflated layout, because one View can have only one
        // parent.
        OnLock_Service.timeWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        // While restoreTime is non-zero each new window starts invisible; updateViewVisibility at
        // the end decides what is shown.
        if (OnLock_Service.restoreTime != 0) {
            OnLock_Service.timeWindow.setVisibility(View.INVISIBLE);
        }
        LinearLayout clockRoot = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        ViewDetacher.detach(clockRoot);
        OnLock_Service.timeWindow.addView(clockRoot);
        // The time, date, battery, volume and progress windows share the same clock layout and
        // differ only in the listener id passed here, 1 to 5.
        OnLock_Service.timeWindow.setOnTouchListener(new OverlayTouchListener((byte) 1));
        if (OnLock_Service.dateWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.dateWindow);
            OnLock_Service.dateWindow = null;
        }
        OnLock_Service.dateWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.restoreTime != 0) {
            OnLock_Service.dateWindow.setVisibility(View.INVISIBLE);
        }
        LinearLayout clockRoot2 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        ViewDetacher.detach(clockRoot2);
        OnLock_Service.dateWindow.addView(clockRoot2);
        OnLock_Service.dateWindow.setOnTouchListener(new OverlayTouchListener((byte) 2));
        if (OnLock_Service.batteryWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.batteryWindow);
            OnLock_Service.batteryWindow = null;
        }
        OnLock_Service.batteryWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.restoreTime != 0) {
            OnLock_Service.batteryWindow.setVisibility(View.INVISIBLE);
        }
        LinearLayout clockRoot3 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        ViewDetacher.detach(clockRoot3);
        OnLock_Service.batteryWindow.addView(clockRoot3);
        OnLock_Service.batteryWindow.setOnTouchListener(new OverlayTouchListener((byte) 3));
        if (OnLock_Service.volumeWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.volumeWindow);
            OnLock_Service.volumeWindow = null;
        }
        OnLock_Service.volumeWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.restoreTime != 0) {
            OnLock_Service.volumeWindow.setVisibility(View.INVISIBLE);
        }
        LinearLayout clockRoot4 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        OnLock_Service.volumeWindow.addView(clockRoot4);
        OnLock_Service.volumeWindow.setOnTouchListener(new OverlayTouchListener((byte) 4));
        if (OnLock_Service.progressWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.progressWindow);
            OnLock_Service.progressWindow = null;
        }
        OnLock_Service.progressWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.restoreTime != 0) {
            OnLock_Service.progressWindow.setVisibility(View.INVISIBLE);
        }
        LinearLayout clockRoot5 = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hellowidget_layout, null);
        OnLock_Service.progressWindow.addView(clockRoot5);
        OnLock_Service.progressWindow.setOnTouchListener(new OverlayTouchListener((byte) 5));
        if (OnLock_Service.dialWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.dialWindow);
            OnLock_Service.dialWindow = null;
        }
        OnLock_Service.dialWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
        if (OnLock_Service.restoreTime != 0) {
            OnLock_Service.dialWindow.setVisibility(View.INVISIBLE);
        }
        // The dial window always carries the analog layout; its touch listener is set only from
        // API 31.
        LinearLayout dialRoot = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_layout_analog, null);
        ViewDetacher.detach(dialRoot);
        OnLock_Service.dialWindow.addView(dialRoot);
        if (Build.VERSION.SDK_INT >= 31) {
            OnLock_Service.dialWindow.setOnTouchListener(new AnalogTouchListener(2));
        }
        if (OnLock_Service.secondDialWindow != null) {
            ((WindowManager) ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE)).removeView(OnLock_Service.secondDialWindow);
            OnLock_Service.secondDialWindow = null;
        }
        ClockSettings s2 = zenbetro.settings;
        // The second dial's window is built only with the second dial enabled; otherwise it stays
        // null after the removal above.
        if (s2.onAnalog2) {
            OnLock_Service.secondDialWindow = new ClockView(Objects.requireNonNull(OnLock_Service.instance), null, 0);
            if (OnLock_Service.restoreTime != 0) {
                OnLock_Service.secondDialWindow.setVisibility(View.INVISIBLE);
            }
            LinearLayout secondDialRoot = (LinearLayout) ((LayoutInflater) ServiceLocator.getService(OnLock_Service.instance, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_layout_analog2, null);
            OnLock_Service.secondDialWindow.addView(secondDialRoot);
            if (Build.VERSION.SDK_INT >= 31) {
                OnLock_Service.secondDialWindow.setOnTouchListener(new AnalogTouchListener(3));
            }
            if (Build.VERSION.SDK_INT < 31) {
                // Below API 31 the second dial gets four extra items that repeat the setup codes
                // 31 to 34 and the callback pattern of hourHandItem, minuteHandItem,
                // hourOutlineItem and minuteOutlineItem, with touch listener ids 6 to 9.
                if (OnLock_Service.hourHandItem2 == null) {
                    OnLock_Service.hourHandItem2 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.hourHandItem2.pinned = true;
                    OnLock_Service.hourHandItem2.view.setBackgroundColor(0);
                    OnLock_Service.hourHandItem2.setIcon(31, -1);
                    OnLock_Service.hourHandItem2.view.setOnTouchListener(new OverlayTouchListener((byte) 6));
                }
                if (OnLock_Service.minuteHandItem2 == null) {
                    OnLock_Service.minuteHandItem2 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.minuteHandItem2.pinned = true;
                    OnLock_Service.minuteHandItem2.view.setBackgroundColor(0);
                    OnLock_Service.minuteHandItem2.setIcon(32, -1);
                    OnLock_Service.minuteHandItem2.setCallback(new ItemCallback((byte) 0));
                    OnLock_Service.minuteHandItem2.view.setOnTouchListener(new OverlayTouchListener((byte) 7));
                }
                if (OnLock_Service.hourOutlineItem2 == null) {
                    OnLock_Service.hourOutlineItem2 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.hourOutlineItem2.pinned = true;
                    OnLock_Service.hourOutlineItem2.view.setBackgroundColor(0);
                    OnLock_Service.hourOutlineItem2.setIcon(33, -1);
                    OnLock_Service.hourOutlineItem2.view.setOnTouchListener(new OverlayTouchListener((byte) 8));
                }
                if (OnLock_Service.minuteOutlineItem2 == null) {
                    OnLock_Service.minuteOutlineItem2 = new ClockItem(Objects.requireNonNull(OnLock_Service.instance));
                    OnLock_Service.minuteOutlineItem2.pinned = true;
                    OnLock_Service.minuteOutlineItem2.view.setBackgroundColor(0);
                    OnLock_Service.minuteOutlineItem2.setIcon(34, -1);
                    OnLock_Service.minuteOutlineItem2.setCallback(new ItemCallback((byte) 1));
                    OnLock_Service.minuteOutlineItem2.view.setOnTouchListener(new OverlayTouchListener((byte) 9));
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
            if (s2.batterySound != -1) {
                switch (s2.batterySound) {
                    case 0:
                        // A sound type of 0 loads nothing and sets chargeSoundId to -1.
                        OnLock_Service.chargeSoundId = -1;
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
                // file is missing, nothing is loaded and chargeSoundId keeps its previous value.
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
        loadHandBitmaps(OnLock_Service.instance);
        refreshDial(OnLock_Service.instance);
        // Visibility is applied last and overrides the INVISIBLE state the slots may have started
        // in.
        updateViewVisibility(s2.hideStatusAll, false);
        notifyColorListeners();
    }
}
