// Stand-in for the mobile-ads SDK's composite request signal selected by a byte: collects nothing.
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.Set;

public class CompositeSignal {
    public CompositeSignal(Object first, Object second, Object third, Object fourth, byte kind) {
    }

    public CompositeSignal(TaskExecutor executor, FrameLayout layout, Context context, Set signals) {
    }
}
