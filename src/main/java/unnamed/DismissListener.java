/*
 * Closes the dialog whichever button it is attached to; the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
