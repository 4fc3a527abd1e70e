package com.zenbetro;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import java.util.Objects;
import unnamed.ClockHelper;
import unnamed.ClockItem;
import unnamed.ClockSettings;
import unnamed.ClockView;
import unnamed.DelayedRunnable2;
import unnamed.FloatingTextView;
import unnamed.GlyphCacheEntry;
import unnamed.ViewDetacher;

public final class ClockLayout {
    /**
     * Returns the width and height of the first cached glyph whose type matches. On a miss, it
     * rebuilds the cache once and searches again.
     */
    public final Point findGlyphPoint(OnLock_Service service, int handType) {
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
        reloadGlyphCache(service);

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

    public final void scheduleHide() {
        // Without a running service nothing happens, and no hide timer is scheduled.
        if (OnLock_Service.instance == null) return;
        OnLock_Service.shownAt = System.currentTimeMillis();
        OnLock_Service.autoHideAt = 0L;
        refreshAllWindows(false);
        updateViewVisibility(zenbetro.settings.toggleState, false);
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

    public final boolean isEnabledFlag() {
        // Settings are loaded only once, and only when a service instance exists. Before that, the
        // flag is read from settings that have not been loaded.
        if (!zenbetro.settingsLoaded) {
            OnLock_Service service = OnLock_Service.instance;
            if (service != null) {
                ClockHelper.loadSettings(service);
                refreshAllWindows(false);
            }
        }
        return zenbetro.settings.enabled;
    }

    public final void toggleVisibility(Context context, boolean shouldShow) {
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
        if (OnLock_Service.overlayWindow != null && zenbetro.settings.lockMode != newState) {
            zenbetro.settings.setLockMode(newState);
            refreshOverlay();
        }
    }


    /**
     * Drag handler for the type-0 element. It uses the same timing rules as handleTouch: moves are
     * throttled, the press clock starts on the first MOVE, moves within 500 ms of a release are
     * ignored, and dragging starts only after a 200 ms hold. Only actions 0 (DOWN) and 2 (MOVE)
     * are handled, and it always returns false except on throttled moves.
     */
    public final boolean handleTouchA(MotionEvent event) {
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

                            // Инициализация при первом перемещении (элемент типа 0)
                            if (OnLock_Service.dragStartPending) {
                                OnLock_Service.dragStartPending = false;
                                setSliderPosition(rawX, rawY);
                                updateFirstOffsets();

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
                                // widgetZeroX 600: 50 + (-540 + 600) = 110. For dy, verticalOffset
                                // 25 adds nothing, while verticalOffset 125 adds (100 / 200) *
                                // screenHeight, which is 1000 on a 2000 px screen.
                                int dx = hand.width / 2 + (-OnLock_Service.screenWidth / 2 + OnLock_Service.widgetZeroX);
                                int dy = hand.height / 2 + (-OnLock_Service.screenHeight / 2 + OnLock_Service.widgetZeroY)
                                        + (int) ((settings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);

                                // dx and dy are taken before applyPendingMove(true) runs, but the
                                // anchors are read after it. Moving this call changes which values
                                // each side sees.
                                applyPendingMove(true);

                                OnLock_Service.widgetZeroOffsetX = OnLock_Service.widgetZeroAnchorX - dx;
                                OnLock_Service.widgetZeroOffsetY = OnLock_Service.widgetZeroAnchorY - dy;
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

                                setSliderPosition(rawX, rawY);

                                // The three windows are placed on every move only on API 31 and
                                // above. On lower API levels, a move only updates the slider
                                // position.
                                if (Build.VERSION.SDK_INT >= 31) {
                                    updateFirstOffsets();
                                    placeTypeZeroWidget(OnLock_Service.widgetZeroX, OnLock_Service.widgetZeroY);
                                    placeTypeOneWindow(OnLock_Service.widgetOneX, OnLock_Service.widgetOneY);
                                    placeTypeFourWindow(OnLock_Service.widgetFourX, OnLock_Service.widgetFourY);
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
     * This is the type-1 counterpart of handleTouchA. It uses the same timing rules, but works
     * with setSliderOffset, updateSecondOffsets and the widgetOne anchors.
     */
    public final boolean handleTouchB(MotionEvent event) {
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

                            // Инициализация при первом перемещении (элемент типа 1)
                            if (OnLock_Service.dragStartPending) {
                                OnLock_Service.dragStartPending = false;
                                setSliderOffset(rawX, rawY);
                                updateSecondOffsets();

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
                                int dx = hand.width / 2 + (-OnLock_Service.screenWidth / 2 + OnLock_Service.widgetOneX);
                                int dy = hand.height / 2 + (-OnLock_Service.screenHeight / 2 + OnLock_Service.widgetOneY)
                                        + (int) ((settings.verticalOffset - 25) / 200.0f * (float) OnLock_Service.screenHeight);

                                applyPendingMove(true);

                                OnLock_Service.widgetOneOffsetX = OnLock_Service.widgetOneAnchorX - dx;
                                OnLock_Service.widgetOneOffsetY = OnLock_Service.widgetOneAnchorY - dy;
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

                                setSliderOffset(rawX, rawY);

                                if (Build.VERSION.SDK_INT >= 31) {
                                    updateSecondOffsets();
                                    placeTypeZeroWidget(OnLock_Service.widgetZeroX, OnLock_Service.widgetZeroY);
                                    placeTypeOneWindow(OnLock_Service.widgetOneX, OnLock_Service.widgetOneY);
                                    placeTypeFourWindow(OnLock_Service.widgetFourX, OnLock_Service.widgetFourY);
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
     * action is passed in separately from event. event and view must both be non-null, because
     * neither is checked here. Handled actions are 0 DOWN, 1 UP, 3 CANCEL and 2 MOVE. widgetType 0
     * is the main or aux element and 3 is the third element. Any other value follows the main
     * path.
     */
    public final boolean handleTouch(int action, MotionEvent event, View view, int widgetType) {
        ClockSettings settings;
        long pressTime;
        float rawX;
        float rawY;
        ViewPropertyAnimator animator;
        ViewPropertyAnimator scaledX;
        ViewPropertyAnimator scaledY;
        ViewPropertyAnimator timed;
        switch (action) {
            case 0: // ACTION_DOWN
                OnLock_Service.touchDownX = event.getRawX();
                OnLock_Service.touchDownY = event.getRawY();
                settings = zenbetro.settings;
                if (settings.doubleTapVolume || settings.doubleTapToggle) {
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
                    animator = view.animate();
                    if (animator != null) {
                        scaledX = animator.scaleX(0.97f);
                        if (scaledX != null) {
                            scaledY = scaledX.scaleY(0.97f);
                            if (scaledY != null) {
                                timed = scaledY.setDuration(100L);
                                if (timed != null) {
                                    timed.start();
                                }
                            }
                        }
                    }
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
                    firstHint.setItemVisibility(8);
                }
                ClockItem secondHint = OnLock_Service.secondHint;
                if (secondHint != null) {
                    secondHint.setItemVisibility(8);
                }
                if (OnLock_Service.doubleTapPending) {
                    OnLock_Service.doubleTapPending = false;
                    OnLock_Service.holdStartTime = 0L;
                    settings = zenbetro.settings;
                    if (settings.doubleTapVolume) {
                        // ADJUST_SAME together with FLAG_SHOW_UI brings up the volume panel for
                        // the stream returned by getFaceStyle() without changing the level.
                        Object systemService = view.getContext().getSystemService(Context.AUDIO_SERVICE);
                        ((AudioManager) systemService).adjustStreamVolume(getFaceStyle(), AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
                    }
                    if (settings.doubleTapToggle) {
                        settings.setToggleState(!settings.toggleState);
                        updateViewVisibility(settings.toggleState, true);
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
                                OnLock_Service.mainOffsetX = OnLock_Service.mainAnchorX - dx;
                                OnLock_Service.mainOffsetY = OnLock_Service.mainAnchorY - dy;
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
                                animator = view.animate();
                                if (animator != null) {
                                    scaledX = animator.scaleX(1.0f);
                                    if (scaledX != null) {
                                        scaledY = scaledX.scaleY(1.0f);
                                        if (scaledY != null) {
                                            timed = scaledY.setDuration(100L);
                                            if (timed != null) {
                                                timed.start();
                                            }
                                        }
                                    }
                                }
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
                                OnLock_Service.auxPercentX = (rawX / ((float) OnLock_Service.screenWidth)) * 200.0f;
                                OnLock_Service.auxPercentY = (rawY / ((float) OnLock_Service.screenHeight)) * 200.0f;
                                if (settings.alternateLayoutEnabled && OnLock_Service.alternateLayout) {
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
                                setHandPositions(false);
                                updatePosition(OnLock_Service.auxX, OnLock_Service.auxY);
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
                                if (settings.alternateLayoutEnabled && OnLock_Service.alternateLayout) {
                                    settings.setThirdAltX((int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f));
                                    settings.setThirdAltY((int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f));
                                } else {
                                    settings.setThirdX((int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f));
                                    settings.setThirdY((int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f));
                                }
                                zenbetro.thirdXChanges = zenbetro.thirdXChanges + 1;
                                zenbetro.thirdYChanges = zenbetro.thirdYChanges + 1;
                                computeSecondaryHandOffsets();
                                placeSecondOverlayWindow(OnLock_Service.thirdX, OnLock_Service.thirdY);
                                placeClockFace(OnLock_Service.thirdX, OnLock_Service.thirdY);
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
                                OnLock_Service.mainPercentX = (rawX / ((float) OnLock_Service.screenWidth)) * 200.0f;
                                OnLock_Service.mainPercentY = (rawY / ((float) OnLock_Service.screenHeight)) * 200.0f;
                                ClockSettings current = zenbetro.settings;
                                // In lock mode, only the runtime alternateLayout flag picks
                                // between the lock and lockAlt slots. alternateLayoutEnabled is
                                // not consulted on this path.
                                if (current.lockMode) {
                                    if (OnLock_Service.alternateLayout) {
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
                                } else if (current.alternateLayoutEnabled && OnLock_Service.alternateLayout) {
                                    current.mainAltX = (int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                    zenbetro.mainXChanges = zenbetro.mainXChanges + 1;
                                    current.mainAltY = (int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f);
                                    zenbetro.settingsDirty = true;
                                    zenbetro.mainYChanges = zenbetro.mainYChanges + 1;
                                } else {
                                    current.setMainX((int) ((rawX / ((float) OnLock_Service.screenWidth)) * 200.0f));
                                    current.setMainY((int) ((rawY / ((float) OnLock_Service.screenHeight)) * 200.0f));
                                }
                                zenbetro.mainXChanges = zenbetro.mainXChanges + 1;
                                zenbetro.mainYChanges = zenbetro.mainYChanges + 1;
                                computePrimaryHandOffsets(false);
                                placeOverlayWindow(OnLock_Service.mainX, OnLock_Service.mainY);
                            }
                            // This runs for widget type 3 as well. Without aux dragging, the main
                            // window is repositioned from mainX and mainY after every accepted
                            // move.
                            if (!settings.auxDragEnabled) {
                                updatePosition(OnLock_Service.mainX, OnLock_Service.mainY);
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
    public final void applyIconOverlay(ClockView ItemBinding, int id, String drawable, float size, int maxPx, int cornerSize) {
        if (ItemBinding != null) {
            View v = ItemBinding.findViewById(id);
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
                            floating.bind(settings, drawable, size, maxPx, settings.floatingColor, OnLock_Service.screenWidth, OnLock_Service.screenHeight, zenbetro.floatingWidth, zenbetro.floatingHeight, OnLock_Service.scale, 0, zenbetro.floatingFlags);
                        } else {
                            FloatingTextView floating = (FloatingTextView) v;
                            floating.setFloating(true);
                            floating.bind(settings, drawable, size, maxPx, settings.floatingColor, OnLock_Service.screenWidth, OnLock_Service.screenHeight, zenbetro.floatingWidth, zenbetro.floatingHeight, OnLock_Service.scale, 0, zenbetro.floatingFlags);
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
                            iw.setImageBitmap(renderItemBitmap(service, drawable, size, cornerSize, maxPx));
                        } else if (v instanceof ImageView) {
                            ImageView iw = (ImageView) v;
                            OnLock_Service service = OnLock_Service.instance;
                            iw.setImageBitmap(renderItemBitmap(service, drawable, size, cornerSize, maxPx));
                        }
                    }
                }
            }
        }
    }

}
