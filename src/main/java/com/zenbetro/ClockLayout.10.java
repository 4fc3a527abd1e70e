package com.zenbetro;

import android.app.KeyguardManager;
import android.os.Build;
import android.view.View;
import unnamed.ClockHelper;
import unnamed.ServiceLocator;

public final class ClockLayout {

  public final void updateLockState() {
    // All state used below lives on the service, so nothing happens before it exists.
    if (OnLock_Service.instance == null) return;
    // Fullscreen modes show the overlays without querying the keyguard, so keyguardLocked keeps
    // its previous value.
    if (CZenbetroFullscreen.active) {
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
        if (OnLock_Service.slotO != null) {
          loadHandBitmaps(OnLock_Service.instance);
          refreshDial(OnLock_Service.instance);
          OnLock_Service.refreshTime = System.currentTimeMillis();
          if (OnLock_Service.slotH != null) OnLock_Service.slotH.setVisibility(View.INVISIBLE);
          if (OnLock_Service.slotI != null) OnLock_Service.slotI.setVisibility(View.INVISIBLE);
          if (OnLock_Service.slotJ != null) OnLock_Service.slotJ.setVisibility(View.INVISIBLE);
          if (OnLock_Service.slotK != null) OnLock_Service.slotK.setVisibility(View.INVISIBLE);
          if (OnLock_Service.slotL != null) OnLock_Service.slotL.setVisibility(View.INVISIBLE);
          if (OnLock_Service.slotO != null) OnLock_Service.slotO.setVisibility(View.INVISIBLE);
          if (OnLock_Service.slotP != null) OnLock_Service.slotP.setVisibility(View.INVISIBLE);
        }
        removeOverlays(true, true);
      }
    }

    if (isLockedMode() && !OnLock_Service.keyguardLocked && zenbetro.settings.overlayEnabled) {
      if (zenbetro.settings.requirePassword) {
        if (OnLock_Service.userUnlocked) {
          showWidgetOverlays();
        } else {
          removeOverlays(true, true);
        }
      } else {
        showWidgetOverlays();
      }
    } else if (isLockedMode() && OnLock_Service.keyguardLocked && zenbetro.settings.overlayEnabled) {
      removeOverlays(true, true);
      boolean showOnUnlock = zenbetro.settings.showOnUnlock;
      // keyguardLocked is always true in this branch, so this cancels exactly when showOnUnlock is
      // off.
      if (!showOnUnlock && showOnUnlock != OnLock_Service.keyguardLocked) {
        cancelPendingUpdate();
      }
    } else if (isLockedMode() && (zenbetro.settings.showOnUnlock == OnLock_Service.keyguardLocked
        || !zenbetro.settings.showOnUnlock)) {
      // Reached with the overlay disabled, when showOnUnlock is off or the keyguard is locked.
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
      boolean showOnUnlock = zenbetro.settings.showOnUnlock;
      // Cancels only when showOnUnlock is off and the keyguard is locked.
      if (!showOnUnlock && showOnUnlock != OnLock_Service.keyguardLocked) {
        cancelPendingUpdate();
      }
    }
  }

}
