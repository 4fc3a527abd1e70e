// Stand-in for the list view driven by androidx.core's AutoScrollHelper: the members the bundled code uses; does nothing.
package unnamed;

import android.content.Context;
import android.view.View;

public class ScrollView2 extends View {
    public Object x;

    public ScrollView2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
