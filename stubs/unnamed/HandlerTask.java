// Stand-in for androidx.core's RequestExecutor handler task: the members the bundled code uses; does nothing.
package unnamed;

import android.os.Handler;

public class HandlerTask implements Runnable {
    public Object source;
    public Object consumer;
    public Handler handler;

    public HandlerTask(byte kind) {
    }

    @Override
    public void run() {
    }
}
