// Stand-in for the mobile-ads SDK's Handler base (R8 name): dispatches no messages of its own.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class om0 extends Handler {
    public om0(Looper looper, byte kind) {
        super(looper);
    }

    public void a(Message msg) {
    }
}
