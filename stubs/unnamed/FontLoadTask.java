// Stand-in for androidx.core's FontRequestWorker load task: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import java.util.List;

public class FontLoadTask {
    public FontLoadTask(String cacheKey, Context context, List requests, int style, byte kind) {
    }
}
