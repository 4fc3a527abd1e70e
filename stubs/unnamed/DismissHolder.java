// Stand-in for androidx.fragment's DialogFragment: the members the bundled code uses; does nothing.
package unnamed;

import android.content.DialogInterface;

public class DismissHolder {
    public DialogInterface.OnDismissListener e0;
    public DialogInterface m0;
}
