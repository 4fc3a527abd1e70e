/*
 * An ImageButton whose icon is scaled with FIT_CENTER, so it keeps its proportions and is fitted,
 * centred, inside the button whatever the button's size.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageButton;

/**
 * The image buttons of the main screen's top bar (close, on/off, search, floating menu). Their
 * icons and tints come from ClockHelper.applyIconTints and applyThemeColors.
 */
public final class IconButton extends ImageButton {
    public IconButton(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
