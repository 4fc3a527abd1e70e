/*
 * A Runnable that carries a target object and a kind code; run dispatches on the kind, and only
 * kind 3 acts, treating target as the fullscreen clock. Every other kind returns at once, so an
 * unknown kind does nothing.
 */
package unnamed;

import com.zenbetro.CZenbetroFullscreen;

/**
 * A shrinker-merged class whose name comes from the ad code, which only carries instances around
 * and reads holder. The app uses it as a callback: kind 3 is the lock-screen clock's Home-key
 * callback, posted by HolderReceiver.
 */
public final class AdViewModel implements Runnable {

    public final Object target;
    public final byte kind;
    /**
     * Read by the ad code's providers; nothing in the app sets it.
     */
    public Object holder;

    /**
     * The target must match the kind: for kind 3 run casts it to CZenbetroFullscreen and throws
     * ClassCastException on any other object.
     */
    public AdViewModel(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                // Home has put the lock-screen clock behind the launcher. Only the password mode
                // must not be left that way: the alarm brings the clock back after the 5 s in
                // which the system blocks activity starts after Home. Request code -3 is the one
                // setLockEnabled(false) cancels once the lock is left properly.
                CZenbetroFullscreen fullscreen = (CZenbetroFullscreen) target;
                if (fullscreen.lockMode == 2) {
                    fullscreen.scheduleHomeAlarm(-3);
                }
                return;
            default:
                return;
        }
    }
}
