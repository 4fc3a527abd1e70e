/*
 * Live wallpaper service whose only behaviour is returning a new ClockEngine, built with this
 * service, each time the system asks for an engine.
 */
package com.zenbetro;

import android.graphics.Matrix;
import android.service.wallpaper.WallpaperService;

import unnamed.ClockEngine;

public final class ClockWallpaperService extends WallpaperService {

    public static int frameDelay;
    public static boolean enabled;
    public final Matrix tempMatrix = new Matrix();
    public final Matrix transformMatrix = new Matrix();
    public int scale;
    public int offsetX;
    public int offsetY;

    @Override
    public final Engine onCreateEngine() {
        return new ClockEngine(this);
    }
}
