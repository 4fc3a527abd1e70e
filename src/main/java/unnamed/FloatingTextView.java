/*
 * A TextView set up in two steps. setFloating switches between a single-line mode that ignores
 * touches and a clickable, ellipsized mode. bind then fills in the text, size, colour, typeface,
 * size caps, padding and gravity from the clock settings. Font padding is turned off in the
 * constructor so the text sits tight in its box.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zenbetro.zenbetro;

/**
 * Live text for a clock item when floatingMode is on: the text is laid out by a TextView instead
 * of being drawn into a bitmap, so it can be read by accessibility services and stays sharp at any
 * size.
 */
public final class FloatingTextView extends TextView {
    private boolean floating;

    public FloatingTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    /** A floating item ignores touches so the window's own touch listener gets them. */
    public final void setFloating(boolean floating) {
        this.floating = floating;
        setClickable(!floating);
        setFocusable(!floating);
        setSingleLine(floating);
        setEllipsize(floating ? null : TextUtils.TruncateAt.END);
    }

    /**
     * Shows text for item itemId (0 time, 1 date, 4 battery, 5 volume) at size dp, scaled with the
     * screen. A colour of -1 (the default floatingColor) keeps the item's own colour from the
     * theme. boxWidth and boxHeight cap the view, padding is added on all sides and gravity is
     * applied when non-zero.
     */
    public final void bind(ClockSettings settings, String text, float size, int itemId, int color,
            int screenWidth, int screenHeight, int boxWidth, int boxHeight, float scale, int padding,
            int gravity) {
        setText(text);
        // Examples: size 14 at scale 1.5 gives 21 dp; a scale of 0 or less counts as 1, giving 14
        // dp; a size of 0 ends at the 1 dp floor.
        float textSize = size * (scale > 0.0f ? scale : 1.0f);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize > 0.0f ? textSize : 1.0f);
        int textColor = color;
        if (color == -1) {
            // Item 1 takes the secondary colour, item 0 the main text colour, and every other
            // item, such as battery or volume, plain white.
            textColor = itemId == 1 ? zenbetro.clockSecondaryColor : itemId == 0 ? zenbetro.clockTextColor : Color.WHITE;
        }
        setTextColor(textColor);
        // With no custom typeface, a null settings object or any other fontStyle, the typeface is
        // left as it was rather than reset to the default.
        if (zenbetro.customTypeface != null && settings != null && settings.fontStyle == 4) {
            setTypeface(zenbetro.customTypeface);
        }
        // Example: a boxWidth of 300 on a screen 1080 px wide caps the view at 300; a boxWidth of
        // 0 or less caps it at the full 1080.
        setMaxWidth(boxWidth > 0 ? Math.min(boxWidth, screenWidth) : screenWidth);
        setMaxHeight(boxHeight > 0 ? Math.min(boxHeight, screenHeight) : screenHeight);
        setPadding(padding, padding, padding, padding);
        setGravity(gravity != 0 ? gravity : Gravity.CENTER);
    }
}
