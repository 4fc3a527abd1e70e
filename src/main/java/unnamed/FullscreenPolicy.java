/*
 * Answers from one static flag of CZenbetroFullscreen and changes nothing, so two calls with no
 * start in between give the same answer.
 */
package unnamed;

import com.zenbetro.CZenbetroFullscreen;

/**
 * Gate for the service's one-shot start of the lock-screen clock.
 */
public final class FullscreenPolicy {

    /**
     * A clock screen that is already up is not started a second time; its own dismissal clears
     * lockActive and allows the next start.
     */
    public static boolean isAllowed() {
        return !CZenbetroFullscreen.lockActive;
    }
}
