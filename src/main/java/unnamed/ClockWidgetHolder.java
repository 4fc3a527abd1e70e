/*
 * Builds a label whose text is vertically centred at the start edge, cut with an ellipsis at the
 * end and padded 8 dp left and right. The holder registers itself in zenbetro.widgetHolders on
 * construction, and this class never removes it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.zenbetro.zenbetro;

/**
 * A text line of a page or dialog: titles, and the labels that show a setting's current choice.
 * Every holder joins zenbetro.widgetHolders so the theme pass can colour its text.
 */
public final class ClockWidgetHolder {
    public final TextView textView;
    /** 3 takes the button text colour (settings slots 12..15); others follow the menu. */
    public int kind;

    public ClockWidgetHolder(Context context) {
        this.textView = new TextView(context);
        this.textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        // 8 dp converted to pixels and rounded: a density of 2.0 gives 16 px, and 2.75 gives 22
        // px.
        int padding = Math.round(8.0f * context.getResources().getDisplayMetrics().density);
        this.textView.setPadding(padding, 0, padding, 0);
        zenbetro.widgetHolders.add(this);
    }
}
