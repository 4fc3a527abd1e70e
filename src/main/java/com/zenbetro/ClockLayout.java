package com.zenbetro;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Iterator;
import unnamed.LayoutFlags;
import unnamed.ServiceLocator;

public final class ClockLayout {


	// Clamps the point to the screen and stores it on a 0..200 scale.
	public static void setSliderPosition(float x, float y)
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
		int width = OnLock_Service.screenWidth;
		ClockLayout localController = OnLock_Service.controller;
		int height = OnLock_Service.screenHeight;
		localController = OnLock_Service.controller;
		// Absolute values are written only when both useAbsoluteSlider and alternateLayout are
		// set. Otherwise the raw values are written.
		if ((zenbetro.settings.useAbsoluteSlider) && (OnLock_Service.alternateLayout))
		{
			// Values are scaled to 0..200. On a 1080 px wide screen, x = 540 stores 100 and the
			// right edge stores 200. If screenWidth is 0 the clamp forces x to 0, 0/0 gives NaN
			// and the cast stores 0.
			zenbetro.settings.setSliderX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setSliderY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setRawX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setRawY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		// Both counters grow on every call, whichever branch ran.
		zenbetro.sliderCountX += 1;
		zenbetro.sliderCountY += 1;
	}

	/**
	 * This uses the same clamp and 0..200 scaling as setSliderPosition, for the offset values and
	 * offset counters.
	 */
	public static void setSliderOffset(float x, float y)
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
		int width = OnLock_Service.screenWidth;
		ClockLayout localController = OnLock_Service.controller;
		int height = OnLock_Service.screenHeight;
		localController = OnLock_Service.controller;
		if ((zenbetro.settings.useAbsoluteSlider) && (OnLock_Service.alternateLayout))
		{
			zenbetro.settings.setOffsetX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setOffsetY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setRawOffsetX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setRawOffsetY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		zenbetro.offsetCountX += 1;
		zenbetro.offsetCountY += 1;
	}

	/**
	 * Fields are written directly and layoutDirty is set instead of calling the setters. No slider
	 * counter changes.
	 */
	public static void storeSliderPosition(float x, float y)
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
		int width = OnLock_Service.screenWidth;
		ClockLayout localController = OnLock_Service.controller;
		int height = OnLock_Service.screenHeight;
		localController = OnLock_Service.controller;
		if ((zenbetro.settings.useAbsoluteSlider) && (OnLock_Service.alternateLayout))
		{
			zenbetro.settings.sliderX = ((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.layoutDirty = true;
			zenbetro.settings.sliderY = ((int)(y / OnLock_Service.screenHeight * 200.0F));
			zenbetro.layoutDirty = true;
			return;
		}
		zenbetro.settings.rawX = ((int)(x / OnLock_Service.screenWidth * 200.0F));
		zenbetro.layoutDirty = true;
		zenbetro.settings.rawY = ((int)(y / OnLock_Service.screenHeight * 200.0F));
		zenbetro.layoutDirty = true;
	}

	/**
	 * This uses the same clamp and 0..200 scaling, for the scale values and scale counters.
	 */
	public static void setSliderScale(float x, float y)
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
		int width = OnLock_Service.screenWidth;
		ClockLayout localController = OnLock_Service.controller;
		int height = OnLock_Service.screenHeight;
		localController = OnLock_Service.controller;
		if ((zenbetro.settings.useAbsoluteSlider) && (OnLock_Service.alternateLayout))
		{
			zenbetro.settings.setScaleX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setScaleY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setRawScaleX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setRawScaleY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		zenbetro.scaleCountX += 1;
		zenbetro.scaleCountY += 1;
	}

	/**
	 * This uses the same clamp and 0..200 scaling, for the anchor values and anchor counters.
	 */
	public static void setSliderAnchor(float x, float y)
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
		int width = OnLock_Service.screenWidth;
		ClockLayout localController = OnLock_Service.controller;
		int height = OnLock_Service.screenHeight;
		localController = OnLock_Service.controller;
		if ((zenbetro.settings.useAbsoluteSlider) && (OnLock_Service.alternateLayout))
		{
			zenbetro.settings.setAnchorX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setAnchorY((int)(y / OnLock_Service.screenHeight * 200.0F));
		}
		else
		{
			zenbetro.settings.setRawAnchorX((int)(x / OnLock_Service.screenWidth * 200.0F));
			zenbetro.settings.setRawAnchorY((int)(y / OnLock_Service.screenHeight * 200.0F));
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
		hideIntent.putExtra("m_nLongclkHide", zenbetro.settings.longPressHide);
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
		if (OnLock_Service.overlayView == null) {
			return;
		}
		if (OnLock_Service.firstPanelView != null) {
			OnLock_Service.firstPanelView.setVisibility(8);
		}
		if (OnLock_Service.secondPanelView != null) {
			OnLock_Service.secondPanelView.setVisibility(8);
		}
		if (OnLock_Service.thirdPanelView != null) {
			OnLock_Service.thirdPanelView.setVisibility(8);
		}
		if (OnLock_Service.fourthPanelView != null) {
			OnLock_Service.fourthPanelView.setVisibility(8);
		}
		if (OnLock_Service.fifthPanelView != null) {
			OnLock_Service.fifthPanelView.setVisibility(8);
		}
		if (OnLock_Service.overlayView != null) {
			OnLock_Service.overlayView.setVisibility(8);
		}
		if (OnLock_Service.secondOverlayView != null) {
			OnLock_Service.secondOverlayView.setVisibility(8);
		}
		if (OnLock_Service.topRowItem != null) {
			OnLock_Service.topRowItem.setVisibility(8);
		}
		if (OnLock_Service.firstDialItem != null) {
			OnLock_Service.firstDialItem.setVisibility(8);
		}
		if (OnLock_Service.secondDialItem != null) {
			OnLock_Service.secondDialItem.setVisibility(8);
		}
		if (OnLock_Service.thirdDialItem != null) {
			OnLock_Service.thirdDialItem.setVisibility(8);
		}
		if (OnLock_Service.fourthDialItem != null) {
			OnLock_Service.fourthDialItem.setVisibility(8);
		}
		if (OnLock_Service.fifthDialItem != null) {
			OnLock_Service.fifthDialItem.setVisibility(8);
		}
		if (OnLock_Service.sixthDialItem != null) {
			OnLock_Service.sixthDialItem.setVisibility(8);
		}
		if (OnLock_Service.seventhDialItem != null) {
			OnLock_Service.seventhDialItem.setVisibility(8);
		}
		if (OnLock_Service.eighthDialItem != null) {
			OnLock_Service.eighthDialItem.setVisibility(8);
		}
		if (OnLock_Service.firstExtraItem != null) {
			OnLock_Service.firstExtraItem.setVisibility(8);
		}
		if (OnLock_Service.secondExtraItem != null) {
			OnLock_Service.secondExtraItem.setVisibility(8);
		}
		if (OnLock_Service.suspendTime == 0L)
		{
			if (OnLock_Service.firstIdleItem != null) {
				OnLock_Service.firstIdleItem.setVisibility(0);
			}
			if (OnLock_Service.secondIdleItem != null) {
				OnLock_Service.secondIdleItem.setVisibility(0);
			}
		}
		// Suppressed, paused without a resume, or deferred without override leaves everything
		// hidden except the idle items.
		if ((OnLock_Service.suppressed) || ((OnLock_Service.resumeTime == 0L) && (OnLock_Service.pauseTime != 0L)) || ((OnLock_Service.deferDisplay) && (!OnLock_Service.deferOverride))) {
			return;
		}
		// The same applies when autoDim is on in the alternate layout.
		if ((zenbetro.settings.autoDim) && (OnLock_Service.alternateLayout)) {
			return;
		}
		if (!zenbetro.settings.compactMode)
		{
			if (OnLock_Service.firstPanelView != null) {
				OnLock_Service.firstPanelView.setVisibility(0);
			}
			if (OnLock_Service.secondPanelView != null) {
				OnLock_Service.secondPanelView.setVisibility(0);
			}
			if (OnLock_Service.thirdPanelView != null) {
				OnLock_Service.thirdPanelView.setVisibility(0);
			}
			if (OnLock_Service.fourthPanelView != null) {
				OnLock_Service.fourthPanelView.setVisibility(0);
			}
			if (OnLock_Service.fifthPanelView != null) {
				OnLock_Service.fifthPanelView.setVisibility(0);
			}
			if (zenbetro.settings.topRowMode != 0) {
				if (OnLock_Service.topRowItem != null) {
					OnLock_Service.topRowItem.setVisibility(0);
				}
			}
			// Dial items and overlays appear only when bottomRowMode is nonzero and hideDial is
			// off. animateOverlays still runs when hideDial is set.
			if (zenbetro.settings.bottomRowMode != 0) {
				if (!OnLock_Service.hideDial)
				{
					if (OnLock_Service.firstDialItem != null) {
						OnLock_Service.firstDialItem.setVisibility(0);
					}
					if (OnLock_Service.thirdDialItem != null) {
						OnLock_Service.thirdDialItem.setVisibility(0);
					}
					if (OnLock_Service.fifthDialItem != null) {
						OnLock_Service.fifthDialItem.setVisibility(0);
					}
					if (OnLock_Service.seventhDialItem != null) {
						OnLock_Service.seventhDialItem.setVisibility(0);
					}
					if (OnLock_Service.secondDialItem != null) {
						OnLock_Service.secondDialItem.setVisibility(0);
					}
					if (OnLock_Service.fourthDialItem != null) {
						OnLock_Service.fourthDialItem.setVisibility(0);
					}
					if (OnLock_Service.sixthDialItem != null) {
						OnLock_Service.sixthDialItem.setVisibility(0);
					}
					if (OnLock_Service.eighthDialItem != null) {
						OnLock_Service.eighthDialItem.setVisibility(0);
					}
					if (!hideOverlays)
					{
						if (OnLock_Service.overlayView != null) {
							OnLock_Service.overlayView.setVisibility(0);
						}
						if (OnLock_Service.secondOverlayView != null) {
							OnLock_Service.secondOverlayView.setVisibility(0);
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
		if (OnLock_Service.firstDialItem != null) {
			OnLock_Service.firstDialItem.setVisibility(0);
		}
		if (OnLock_Service.fifthDialItem != null) {
			OnLock_Service.fifthDialItem.setVisibility(0);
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
		if (OnLock_Service.firstDialItem != null) {
			OnLock_Service.firstDialItem.setState(43, -1);
		}
		if (OnLock_Service.fifthDialItem != null) {
			OnLock_Service.fifthDialItem.setState(43, -1);
		}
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
			int streamType = getFaceStyle();
			int maxVol = audioManager.getStreamMaxVolume(streamType);
			int curVol = (int)((float)audioManager.getStreamVolume(streamType) / maxVol * 100.0F);
			String.valueOf(curVol);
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

	public static void placeOverlayWindow(int correctedX, int correctedY)
	{
		WindowManager windowManager = (WindowManager)ServiceLocator.getService(OnLock_Service.instance, Context.WINDOW_SERVICE);
		int dialDiameter = getDialWidth();
		correctedX -= dialDiameter;
		correctedY -= dialDiameter;
		// A zero dial width means the dial is off, so the window is removed. An
		// IllegalArgumentException from a view that is not attached is ignored.
		if (dialDiameter == 0)
		{
			if (OnLock_Service.overlayView == null) {
				return;
			}
			try
			{
				windowManager.removeView(OnLock_Service.overlayView);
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
			params = new WindowManager.LayoutParams(dialDiameter, dialDiameter, 2038, zenbetro.settings.useAltOverlayFlags ? OnLock_Service.altOverlayFlags : OnLock_Service.defaultOverlayFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyFlags(params);
			}
		}
		else
		{
			params = new WindowManager.LayoutParams(dialDiameter, dialDiameter, 2006, zenbetro.settings.useAltOverlayFlags ? OnLock_Service.altOverlayFlags : OnLock_Service.defaultOverlayFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyFlags(params);
			}
		}
		// Keep the dial on screen unless it may be placed freely.
		if (!zenbetro.settings.lockToScreen)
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
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialDiameter + (int)((zenbetro.settings.yOffset - 25) / 200.0F * OnLock_Service.screenHeight));
		} else {
			params.x = (-OnLock_Service.screenWidth / 2 + correctedX + dialDiameter / 2);
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialDiameter / 2 + (int)((zenbetro.settings.yOffset - 25) / 200.0F * OnLock_Service.screenHeight));
		}
		// Nothing is moved while bottomRowMode is 0, even though params were already built.
		if (zenbetro.settings.bottomRowMode != 0) {
			if (OnLock_Service.embeddedLayout)
			{
				if (OnLock_Service.embeddedReady)
				{
					RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(dialDiameter, dialDiameter);
					// The embedded path uses plain margins from the corrected top-left, without
					// the centre shift or the yOffset term.
					layoutParams2.leftMargin = correctedX;
					layoutParams2.topMargin = correctedY;
					updateFullscreenLayout(OnLock_Service.overlayView, layoutParams2);
					return;
				}
			}
			updateWindowLayout(windowManager, OnLock_Service.overlayView, params);
		}
	}

	public static void placeSecondOverlayWindow(int correctedX, int correctedY)
	{
		if (OnLock_Service.secondOverlayView == null) {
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
				windowManager.removeView(OnLock_Service.secondOverlayView);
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
			params = new WindowManager.LayoutParams(dialRadius, dialRadius, 2038, zenbetro.settings.useAltOverlayFlags ? OnLock_Service.altOverlayFlags : OnLock_Service.defaultOverlayFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyFlags(params);
			}
		}
		else
		{
			params = new WindowManager.LayoutParams(dialRadius, dialRadius, 2006, zenbetro.settings.useAltOverlayFlags ? OnLock_Service.altOverlayFlags : OnLock_Service.defaultOverlayFlags, -3);
			if (Build.VERSION.SDK_INT >= 30)
			{
				params.setFitInsetsTypes(WindowInsets.Type.systemBars());
				LayoutFlags.applyFlags(params);
			}
		}
		if (!zenbetro.settings.lockToScreen)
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
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialRadius + (int)((zenbetro.settings.yOffset - 25) / 200.0F * OnLock_Service.screenHeight + 0.0F));
		} else {
			params.x = ((int)(-OnLock_Service.screenWidth / 2 + correctedX + dialRadius / 2 + 0.0F));
			params.y = (-OnLock_Service.screenHeight / 2 + correctedY + dialRadius / 2 + (int)((zenbetro.settings.yOffset - 25) / 200.0F * OnLock_Service.screenHeight + 0.0F));
		}
		if (zenbetro.settings.bottomRowMode != 0) {
			if (OnLock_Service.embeddedLayout)
			{
				if (OnLock_Service.embeddedReady)
				{
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialRadius, dialRadius);
					layoutParams.leftMargin = correctedX;
					layoutParams.topMargin = correctedY;
					updateFullscreenLayout(OnLock_Service.secondOverlayView, layoutParams);
					return;
				}
			}
			updateWindowLayout(windowManager, OnLock_Service.secondOverlayView, params);
		}
	}}
