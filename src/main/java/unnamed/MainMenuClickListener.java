/*
 * Handles the main popup menu by mapping each item id to an action on the activity. Actions
 * include opening settings pages, toggling the theme, showing export or import dialogs, and
 * showing info dialogs. It returns true for every known id and false otherwise, so unknown items
 * are reported as not consumed.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenbetro.R;
import com.zenbetro.zenbetro;

public final class MainMenuClickListener implements PopupMenu.OnMenuItemClickListener {
	public final zenbetro activity;
	public MainMenuClickListener(zenbetro mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int i = item.getItemId();
		if (i == R.id.menu_Search) {
			// The task runs on the main thread after a 100 ms delay rather than at once.
			new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(activity, (byte) 4), 100L);
			return true;
		} else if (i == R.id.menu_selectlanguage) {
			activity.showSettingsPage(4);
			return true;
		} else if (i == R.id.menu_SystemTheme) {
			// The new theme setting depends on the current dark state; colors are then reapplied
			// and the activity refreshed.
			if (ClockHelper.isDarkTheme()) {
				zenbetro.settings.setSystemTheme(2);
			} else {
				zenbetro.settings.setSystemTheme(3);
			}
			ClockHelper.applyThemeColors(activity);
			activity.refreshTheme();
			return true;
		} else if (i == R.id.menu_ExportConfig) {
			activity.onCreateDialog(activity.exportDialogId);
			return true;
		} else if (i == R.id.menu_ImportConfig) {
			activity.onCreateDialog(activity.importDialogId);
			return true;
		} else if (i == R.id.menu_timer) {
			activity.showSettingsPage(9);
			// Page 9 is shown before the timer is initialised.
			activity.initTimer();
			return true;
		} else if (i == R.id.menu_stopwatch) {
			activity.showSettingsPage(8);
			return true;
		} else if (i == R.id.menu_SendIntent) {
			TextView tv = new TextView(activity);
			tv.setTextIsSelectable(true);
			// The item id is no longer needed, so i is reused as horizontal padding; a
			// 1080-pixel-wide screen gives 54 on each side.
			i = zenbetro.screenWidth / 20;
			tv.setPadding(i, 0, i, 0);
			tv.setText("hide\nAction\ncom.oksoft.hide\nExtra\nhide:-1(hide/show),0(show),1(hide)\nPackage\ncom.zenbetro\nClass\ncom.zenbetro.OnLock_BroadcastReceiver\nTarget\nBroadcast Receiver\n");
			if (ClockHelper.isDarkTheme()) {
				// As ARGB ints, -1 is opaque white and -16777216 opaque black, so the text matches
				// the dark or light theme.
				tv.setTextColor(-1);
			} else {
				tv.setTextColor(-16777216);
			}
			new AlertDialog.Builder(activity, zenbetro.dialogTheme).setTitle(activity.localize("SendIntent")).setView(tv).setNegativeButton(activity.localize("ok"), new DismissListener()).setIcon(android.R.drawable.ic_menu_help).show();
			return true;
		} else if (i == R.id.menu_help) {
			String lang = activity.getResources().getConfiguration().locale.getISO3Language();
			// eng kor
			String msg = "";
			// The battery hint is appended only for languages other than English and Korean; e.g.
			// "deu" gets it, while "eng" gets an empty suffix.
			if (!lang.equals("eng") && !lang.equals("kor")) {
				msg = "\n\nTry turning off battery optimization.\n1. Open your phone's Settings app.\n2. Tap Apps & notifications, then Advanced, then access special apps, then tap Optimize battery.\n3. Click'Not optimized' and then click on all apps.\n4. Click Always visible volume booster, click Not Optimized and click OK.\n\n";
			}
			new AlertDialog.Builder(activity, zenbetro.dialogTheme).setTitle(activity.localize("help")).setMessage(activity.localize("help1").concat(msg)).setNegativeButton(activity.localize("ok"), new OptionDialogListener(activity, (byte)22)).setIcon(android.R.drawable.ic_menu_help).show();
			return true;
		} else {
			return false;
		}
	}
}
