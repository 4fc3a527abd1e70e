// Stand-in for androidx.core's FontRequestWorker.TypefaceResult: the members the bundled code uses; does nothing.
package unnamed;

import android.graphics.Typeface;

public class TypefaceResult {
    public TypefaceResult(Typeface typeface) {
    }

    public TypefaceResult(int result) {
    }
}
