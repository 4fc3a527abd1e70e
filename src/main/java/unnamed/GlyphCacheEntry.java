/*
 * Plain data holder with public mutable fields and no methods. The five paints are created once
 * with the entry and are final, so they can be reconfigured but never replaced.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Cached drawing state of one text item of the floating clock (0 time, 1 date, 4 battery,
 * 5 volume, 6 progress bar). The bitmap keeps its size while the text changes, so the window it
 * sits in does not have to be laid out again on every tick.
 */
public final class GlyphCacheEntry {
    public byte type;
    public int width;
    public int height;
    public Bitmap bitmap;
    public Canvas canvas;
    public Typeface typeface;
    public final Paint textPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public final Paint backgroundPaint = new Paint();
    public final Paint iconTintA = new Paint();
    public final Paint iconTintB = new Paint();
    /** Left edge of the text, after the battery or volume icon. */
    public float iconOffset;
    public float baseline;
}
