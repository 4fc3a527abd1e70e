/*
 * Plain data holder with public fields and no methods. The seven paints are final and made once
 * per slot, so they can be reconfigured but never swapped. Kind and style are mutable, so a slot
 * can be re-keyed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Cached bitmap of one analog layer (hand, dial, day or date box), keyed by the layer kind and a
 * style that tells the first dial's layers from the second dial's.
 */
public final class ListenerSlot {
    public byte kind;
    public byte style;
    public Bitmap bitmap;
    public Canvas canvas;
    public Typeface typeface;
    public final Paint textPaint = new Paint();
    public final Paint dialPaint = new Paint();
    public final Paint dialOverlayPaint = new Paint();
    public final Paint firstHandPaint = new Paint();
    public final Paint middleHandPaint = new Paint();
    public final Paint lastHandPaint = new Paint();
    public final Paint tintPaint = new Paint();
}
