// Stand-in for androidx.core's TypefaceCompatBaseImpl: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import java.util.List;

public class TypefaceSupportImpl {
    public Typeface createFromFontInfo(Context context, FontEntry[] fonts, int style) {
        return null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        return null;
    }
}
