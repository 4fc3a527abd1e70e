/*
 * Pairs a scheduler and an executor with a callback held only weakly. The holder does not keep the
 * callback alive, and the reference may read null once the callback is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakCallbackHolder {
   public final Executor executor;
   public final WeakReference callbackRef;
   public final CallbackScheduler scheduler;

   public WeakCallbackHolder(CallbackScheduler scheduler, CallbackTarget callback, Executor executor) {
      this.scheduler = scheduler;
      this.callbackRef = new WeakReference(callback);
      this.executor = executor;
   }
}
