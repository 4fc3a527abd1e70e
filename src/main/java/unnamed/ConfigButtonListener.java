/*
 * Each instance is bound to one action byte at construction, and a single onClick switches on it.
 * Default and Import change settings.lockscreenFile and refresh the dialog title in place, while
 * every other action saves settings.xml and closes the dialog. Both Default and Import set
 * settingsDirty so the new name is still saved later.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenbetro.zenbetro;

/**
 * Buttons of the lock-screen config dialog (MenuClickListener case 6). Action 1 (Default) lets the
 * lock screen use the normal settings again; 3 (Import) takes the current settings as the lock
 * screen's own configuration, written to settings_lockscreen.xml, the file loadLockscreenSettings
 * reads; 2 (OK) stores the choice and closes the dialog. The choice is settings.lockscreenFile:
 * empty for Default, otherwise the file's name.
 */
public final class ConfigButtonListener implements View.OnClickListener {
    public final zenbetro activity;
    public final byte action;

    public ConfigButtonListener(zenbetro activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        zenbetro activity = this.activity;
        // Resolved for every action, though only Import and the saving branch use it.
        String filesDir = activity.getFilesDir().toString();
        switch (this.action) {
            case 1:
                // Only the chosen name is cleared; a settings_lockscreen.xml written earlier by
                // Import stays on disk.
                zenbetro.settings.lockscreenFile = "";
                zenbetro.settingsDirty = true;
                showFileName();
                return;
            case 3:
                String fileName = "settings_lockscreen.xml";
                // The name is set first so the snapshot records it too.
                zenbetro.settings.lockscreenFile = fileName;
                ClockHelper.saveSettings(filesDir, fileName, true);
                // Writing the snapshot cleared the flag, but settings.xml has yet to record the
                // name.
                zenbetro.settingsDirty = true;
                ToastMaker.createToast(0, activity, ClockHelper.getStringResourceByName(activity, "Importsucceeded")).show();
                showFileName();
                return;
            // Any action other than 1 and 3 lands here, not just 2 (OK).
            default:
                // While the lock-screen settings themselves are loaded, settings.xml is not
                // overwritten with them.
                if (zenbetro.settingsSource != 1) {
                    ClockHelper.saveSettings(filesDir, "settings.xml", false);
                }
                // With no current dialog, only the save happens.
                Dialog dialog = activity.currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
        }
    }

    /** Shows the chosen file, or Default, in the dialog title. */
    private void showFileName() {
        // Returns without doing anything when no title holder is set.
        ClockWidgetHolder holder = this.activity.dialogTitleHolder;
        if (holder == null) {
            return;
        }
        TextView title = holder.textView;
        String file = zenbetro.settings.lockscreenFile;
        // lockscreenFile must not be null here, because length() is called on it. Example: an
        // empty name shows the Default string, so the title reads Lockscreen (Default) in the
        // localized strings; after Import it reads Lockscreen (settings_lockscreen.xml).
        String shown = file.length() > 0 ? file : ClockHelper.getStringResourceByName(this.activity, "Default");
        title.setText(ClockHelper.getStringResourceByName(this.activity, "Lockscreen") + " (" + shown + ")");
    }
}
