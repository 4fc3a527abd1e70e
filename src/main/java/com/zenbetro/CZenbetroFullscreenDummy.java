package com.zenbetro;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import unnamed.LockScreenCompat;
import unnamed.OverlayView;

/**
 * Empty activity kept over the lock screen. dismissLock finishes it through instance.
 */
public final class CZenbetroFullscreenDummy extends Activity {

    public static CZenbetroFullscreenDummy instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Stored before super.onCreate so dismissLock can reach it as early as possible;
        // dismissLock or onDestroy clears it.
        instance = this;
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 27) {
            LockScreenCompat.showDummyOnLockScreen(this);
        } else {
            getWindow().addFlags(0x00080000);
        }
        final OverlayView frameLayout = new OverlayView(this, null, 0);
        setContentView(frameLayout);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Ended by the system or Back rather than dismissLock: the lock-screen checks no longer
        // see a placeholder.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
