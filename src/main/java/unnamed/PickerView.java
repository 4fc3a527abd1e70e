/*
 * A NumberPicker built on a ContextThemeWrapper, so the Material light or dark theme supplies its
 * text colours; variant records which theme was used.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.NumberPicker;

/**
 * A number picker drawn for one menu brightness: variant 0 has the light theme's dark text for
 * light menus, variant 1 the dark theme's light text for dark menus. PickerPair keeps one of each
 * and shows the one that fits.
 */
public final class PickerView extends NumberPicker {
    public final byte variant;

    public PickerView(Context context, byte variant) {
        // The theme must reach super through the context, because the picker reads its styling
        // while it is being constructed.
        super(new ContextThemeWrapper(context, variant == 0
                ? android.R.style.Theme_Material_Light : android.R.style.Theme_Material));
        this.variant = variant;
    }
}
