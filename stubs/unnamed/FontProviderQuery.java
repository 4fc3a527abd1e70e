// Stand-in for androidx.core's FontProvider query helper: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import java.util.List;

public class FontProviderQuery {
    public static FontFetchResult fetchFonts(Context context, List requests) throws PackageManager.NameNotFoundException {
        return null;
    }
}
