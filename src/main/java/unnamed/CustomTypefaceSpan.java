/*
 * Span that swaps a paint's typeface for the stored one while keeping the paint's current style,
 * doing so both when text is measured and when it is drawn so widths match the drawn glyphs; a
 * paint with no typeface gets style 0.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class CustomTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        typeface.getClass();
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.getClass();
        Typeface typeface = textPaint.getTypeface();
        textPaint.setTypeface(Typeface.create(this.typeface, typeface != null ? typeface.getStyle() : 0));
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.getClass();
        Typeface typeface = textPaint.getTypeface();
        textPaint.setTypeface(Typeface.create(this.typeface, typeface != null ? typeface.getStyle() : 0));
    }
}
