/*
 * Tests the settings activity end to end. A test opens a page by returning to page 0 and clicking
 * a main row, then acts on a row, dialog item, picker or slider. It then checks the row's mark,
 * the static zenbetro.settings fields and the XML saved in the app's files directory. restart
 * destroys the activity, resets every static and builds a new activity, so values asserted after
 * it come only from settings.xml. Some tests also start OnLock_Service or feed results to the
 * activity to check what a setting does outside the screen.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.ClockHelper;
import unnamed.ClockSettings;

/**
 * J12: the rows, toggles, choice dialogs, pickers and menus of the settings screen change what
 * they name, show it, and leave it in files/settings.xml for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public final class SettingsEditsTest {

    /**
     * Kept so that restart can drive pause, stop and destroy on the activity the test has been
     * using.
     */
    private ActivityController<zenbetro> controller;
    private zenbetro activity;

    @Before
    public void freshProcess() {
        newProcess();
        start();
    }

    /**
     * Resets all four statics a new process would start with, so loading happens again from the
     * files on disk.
     */
    private static void newProcess() {
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        zenbetro.settingsSource = 0;
    }

    /**
     * setup runs the activity up to resumed and visible; the short idle lets work posted during
     * start finish.
     */
    private void start() {
        controller = Robolectric.buildActivity(zenbetro.class).setup();
        activity = controller.get();
        idle(200);
    }

    /** Leaves the screen (which saves), then starts a new process on the files left behind. */
    private void restart() {
        // Teardown before the reset, so whatever destroy writes is on disk before the next start
        // reads it.
        controller.pause().stop().destroy();
        newProcess();
        start();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes a root so that rows inside a dialog, which has its own window and decor view, can be
     * clicked as well as rows on the activity's screen.
     */
    private static void clickIn(View root, String text) {
        View view = find(root, text);
        assertNotNull("no row " + text, view);
        // Listeners sit on row containers, so the walk climbs parents from the label until it
        // finds the view that takes the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(200);
    }

    private void click(String text) {
        clickIn(screen(), text);
    }

    private void page(String mainRow) {
        // Going to page 0 first makes the main rows visible whatever page the last step left open.
        activity.showSettingsPage(0);
        click(mainRow);
    }

    /** The on/off mark of a toggle row: true for the on mark, false for the off mark. */
    private boolean mark(String row) {
        TextView label = find(screen(), row);
        assertNotNull("no row " + row, label);
        // The row's second child is its mark image; the assertion makes a row without a toggle
        // mark fail here instead of reading as off.
        ImageView icon = (ImageView) ((ViewGroup) label.getParent()).getChildAt(1);
        int resId = shadowOf(icon.getDrawable()).getCreatedFromResId();
        assertTrue(resId == R.drawable.checko || resId == R.drawable.checkx);
        return resId == R.drawable.checko;
    }

    /** The elements of a saved settings file, name to text. */
    private Map<String, String> saved(String name) throws Exception {
        // Reads the whole file as UTF-8; a missing file throws, which fails the test.
        String xml = new String(Files.readAllBytes(new File(activity.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
        Map<String, String> elements = new HashMap<>();
        // The backreference makes the closing tag match the opening one, and [^<]* keeps only
        // elements holding plain text. For example, <nBattery>0</nBattery> gives nBattery mapped
        // to "0". A name that appears twice keeps its last value.
        Matcher matcher = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(xml);
        while (matcher.find()) {
            elements.put(matcher.group(1), matcher.group(2));
        }
        return elements;
    }

    private void menu(int itemId) {
        zenbetro.floatingMenuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Unlike the popup helper in the main-screen tests, the listener's return value is not
        // checked.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle(200);
    }

    private static void choose(int item) {
        // Picks the list item at that index in the most recently shown AlertDialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle(200);
    }

    @Test
    public void togglesFlipTheirSettingShowItAndAreKept() throws Exception {
        page("Clocktextcolor");
        // Each toggle is flipped twice, so it ends as it started and its mark must follow both
        // flips.
        for (String row : new String[]{"Battery", "Date", "🌙"}) {
            boolean before = mark(row);
            click(row);
            assertEquals(row, !before, mark(row));
            click(row);
            assertEquals(row, before, mark(row));
        }
        // First run shows neither; switched on, the floating clock has their windows, and off
        // takes them away.
        click("Battery");
        // Both rows now switch on, since a first run shows neither.
        click("Date");
        // The service is built with an explicit intent, after the overlay permission and the
        // enabled flag are set so that it adds its windows.
        ShadowSettings.setCanDrawOverlays(true);
        zenbetro.settings.setServiceEnabled(true);
        ServiceController<OnLock_Service> clock = Robolectric.buildService(OnLock_Service.class, new Intent(activity, OnLock_Service.class)).create().startCommand(0, 1);
        idle(1000);
        // Each mark and its overlay window must agree.
        assertTrue(mark("Battery") && OnLock_Service.batteryWindow.isAttachedToWindow());
        assertTrue(mark("Date") && OnLock_Service.dateWindow.isAttachedToWindow());
        click("Battery");
        click("Date");
        idle(1000);
        // Switched off, a window may be dropped entirely or only detached, so both cases pass.
        assertFalse(OnLock_Service.batteryWindow != null && OnLock_Service.batteryWindow.isAttachedToWindow());
        assertFalse(OnLock_Service.dateWindow != null && OnLock_Service.dateWindow.isAttachedToWindow());
        assertTrue(OnLock_Service.timeWindow.isAttachedToWindow());
        // Shown only on the lock screen (which turns "hide on the lock screen" off), the clock
        // leaves the unlocked screen.
        page("Lockscreen");
        click("Hideonlockscreenonly");
        click("Showonlyonlockscreen");
        // Turning on "Showonlyonlockscreen" clears the other lock-screen toggle.
        assertFalse(mark("Hideonlockscreenonly"));
        idle(1000);
        assertFalse(OnLock_Service.timeWindow != null && OnLock_Service.timeWindow.isAttachedToWindow());
        clock.destroy();
        // With battery and date off, both elements are saved as "0".
        activity.saveSettings();
        assertEquals("0", saved("settings.xml").get("nBattery"));
        assertEquals("0", saved("settings.xml").get("m_nSize2"));
        // The rows whose setting has its element in settings.xml show it again after a restart.
        page("AppAppearance");
        click("Clockneedlecolor");
        assertTrue(mark("Clockneedlecolor"));
        page("Advancedfeatures");
        // Recorded so the check after restart can expect the opposite of the starting mark.
        boolean locked = mark("movementlock");
        click("movementlock");
        // Japanese texts turn English off, which the clock would put first.
        zenbetro.settings.forceEnglish = true;
        // Each of these rows is clicked once, and after restart each must show the on mark, so all
        // of them start off. The Japanese row's label comes from Locale.getDisplayLanguage, so it
        // follows the JVM's default locale.
        String[] kept = {"DbclkClose", "capital", "nolimit", Locale.JAPANESE.getDisplayLanguage(), "Progressclock"};
        for (String row : kept) {
            click(row);
        }
        assertFalse(zenbetro.settings.forceEnglish);

        // From here on every value comes back from settings.xml.
        restart();
        page("Clocktextcolor");
        // Both rows must still be off after the restart.
        assertFalse(mark("Battery") || mark("Date"));
        // Without the date the clock is one line; two lines bring the date back at its kept size.
        page("Advancedfeatures");
        // With the date off, the clock reads as one line; switching Oneline off restores the kept
        // size of 24 and turns the date row's mark back on.
        assertTrue(mark("Oneline"));
        click("Oneline");
        assertEquals(24, zenbetro.settings.size2);
        page("Clocktextcolor");
        assertTrue(mark("Date"));
        page("Lockscreen");
        assertTrue(mark("Showonlyonlockscreen") && !mark("Hideonlockscreenonly"));
        page("AppAppearance");
        assertTrue(mark("Clockneedlecolor"));
        page("Advancedfeatures");
        assertEquals(!locked, mark("movementlock"));
        for (String row : kept) {
            assertTrue(row, mark(row));
        }
        // Swapped, the time takes the date's line, so the swap takes the clock off one line.
        click("Oneline");
        // The swap clears Oneline, so both marks are read after the click.
        click("topbottom");
        assertTrue(mark("topbottom") && !mark("Oneline"));
    }

    @Test
    public void analogDialogPresetsAndDefaultHandsChangeTheDial() throws Exception {
        // The analog dialog is held as secondaryDialog, so its rows are found under that dialog's
        // own decor view.
        click("analogclock");
        View dialog = activity.secondaryDialog.getWindow().getDecorView();
        clickIn(dialog, "Black");
        assertEquals("Black", zenbetro.settings.custom2);
        activity.saveSettings();
        Map<String, String> black = saved("settings.xml");
        // The Black preset saves m_nSettings65 as 0 and m_nSettings25 as 255; the White preset
        // saves the reverse.
        assertEquals("0", black.get("m_nSettings65"));
        assertEquals("255", black.get("m_nSettings25"));

        clickIn(dialog, "White");
        // The second default-hands set is picked after White, and the White preset must still be
        // the one shown.
        clickIn(dialog, "ImportDefaultHands 2");
        assertEquals("White", zenbetro.settings.custom2);
        // No explicit save here: the teardown in restart leaves the file, which is then read.
        restart();
        Map<String, String> white = saved("settings.xml");
        assertEquals("255", white.get("m_nSettings65"));
        assertEquals("0", white.get("m_nSettings25"));
        assertEquals("\\e", white.get("m_sCustomHours"));

        click("analogclock");
        // The first default-hands set saves default1hour as the hours value.
        clickIn(activity.secondaryDialog.getWindow().getDecorView(), "ImportDefaultHands 1");
        activity.saveSettings();
        assertEquals("default1hour", saved("settings.xml").get("m_sCustomHours"));
    }

    @Test
    public void lockscreenConfigDialogChoosesTheFileTheLockScreenLoads() throws Exception {
        page("Lockscreen");
        // This dialog is held as currentDialog, not secondaryDialog.
        click("Lockscreen (FileName)");
        View dialog = activity.currentDialog.getWindow().getDecorView();
        // ImportConfig writes settings_lockscreen.xml and shows the chosen file name in the
        // dialog's title.
        clickIn(dialog, "ImportConfig");
        assertEquals("Lockscreen (settings_lockscreen.xml)", activity.dialogTitleHolder.textView.getText().toString());
        // ok saves at once: settings.xml names the lock-screen file, and that file holds clock
        // theme 0.
        clickIn(dialog, "ok");
        assertEquals("settings_lockscreen.xml", saved("settings.xml").get("m_sLockscreenFile"));
        assertEquals("0", saved("settings_lockscreen.xml").get("m_nClockTheme"));

        // A later edit goes to settings.xml only; the lock screen's clock loads its own file.
        page("Clocktextcolor");
        click("clocktheme");
        choose(3);
        assertEquals(3, zenbetro.settings.clockTheme);
        // Opening the full-screen clock loads the lock-screen file, so settingsSource becomes 1
        // and clockTheme reads 0, while settings.xml still holds 3.
        page("Fullscreenclock");
        assertEquals(1, zenbetro.settingsSource);
        assertEquals(0, zenbetro.settings.clockTheme);
        assertEquals("3", saved("settings.xml").get("m_nClockTheme"));
        // The row must start the CZenbetroFullscreen activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CZenbetroFullscreen.class.getName(), opened.getComponent().getClassName());

        // Default: the lock screen uses settings.xml again.
        restart();
        page("Lockscreen");
        click("Lockscreen (FileName)");
        dialog = activity.currentDialog.getWindow().getDecorView();
        // Default resets the saved lock-screen file element.
        clickIn(dialog, "Default");
        clickIn(dialog, "ok");
        assertEquals("\\e", saved("settings.xml").get("m_sLockscreenFile"));
    }

    @Test
    public void formatRowsAndChoiceDialogsChangeTheirSettingAndAreSaved() throws Exception {
        // Each format row saves at once; the 12/24 h row swaps h and H, the AM/PM row the marker.
        page("Clocktextcolor");
        // The pattern is read after a first click, so the check works from either starting state.
        // If it reads "hh:mm a", h24 is false, so the next click must save "HH:mm a".
        click("24hourdisplay");
        String pattern = saved("settings.xml").get("m_sCustom");
        boolean h24 = pattern.contains("H");
        click("24hourdisplay");
        assertEquals(pattern.replace(h24 ? 'H' : 'h', h24 ? 'h' : 'H'), saved("settings.xml").get("m_sCustom"));
        boolean amPm = pattern.contains("a");
        // The AM/PM row toggles the marker. The 12/24 h swap leaves 'a' alone, so the earlier
        // pattern still tells whether the marker was present.
        click("StatusFormat");
        assertEquals(!amPm, saved("settings.xml").get("m_sCustom").contains("a"));

        // Theme 3 brings up the 🌙 row on this page.
        click("clocktheme");
        choose(3);
        assertNotNull(find(screen(), "🌙"));
        click("Showseconds");
        choose(1);
        page("AppAppearance");
        click("AppIconColor");
        choose(2);
        assertNotNull(find(screen(), "orange"));
        // The modes no listener opens have their rows: battery slot, zone name style, alarm sound.
        page("Clocktextcolor");
        // A dialog index is saved as the element's value: item 2 here saves nBattery as "2", and
        // item 1 below saves nTimeZoneShowType as "1".
        click("Battery 1-5");
        choose(2);
        click("TimeZone (Long / Short)");
        choose(1);
        page("Advancedfeatures");
        click("Progressclocktype");
        choose(2);
        // The clock style presets move the dial's day and date.
        page("notificationsettings");
        // The preset picked here is what sets the day and date positions checked after the
        // restart.
        click("Showinstatusbar");
        choose(1);
        page("Timer");
        click("Alarm");
        choose(2);
        assertEquals("audio/*", shadowOf(activity).getNextStartedActivityForResult().intent.getType());

        restart();
        // Every choice above must survive the teardown and reload.
        Map<String, String> kept = saved("settings.xml");
        assertEquals("3", kept.get("m_nClockTheme"));
        assertEquals("1", kept.get("secondshow"));
        assertEquals("2", kept.get("m_nAppIconColor"));
        assertEquals("2", kept.get("nBattery"));
        assertEquals("1", kept.get("nTimeZoneShowType"));
        assertEquals("120", kept.get("m_nDAYX"));
        assertEquals("2", kept.get("m_nProcessclockType"));
        assertEquals("180", kept.get("m_nDATEX"));
        page("AppAppearance");
        assertNotNull(find(screen(), "orange"));
    }

    /** Turns a picker as a finger does: the value changes and the picker tells its listener. */
    private static void turn(NumberPicker picker, int value) {
        // NumberPicker.setValue does not notify the value-change listener; the private
        // setValueInternal with true does, the way a finger turn would.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
        idle(200);
    }

    /** Drags a slider with a finger from its left end to fraction of its width. */
    private static void drag(android.widget.SeekBar bar, float fraction) {
        // The bar must already be laid out; a zero width would place every touch at x 0.
        assertTrue(bar.getWidth() > 0);
        float y = bar.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Touch goes down at x 1 and moves and lifts at the fraction of the width; for example, a
        // width of 200 and 0.75 gives x 150.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, bar.getWidth() * fraction, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, bar.getWidth() * fraction, y, 0));
        idle(200);
    }

    /** The slider under the label in the dialog on screen. */
    private android.widget.SeekBar slider(String label) {
        TextView found = find(activity.secondaryDialog.getWindow().getDecorView(), label);
        assertNotNull("no slider " + label, found);
        ViewGroup sliders = (ViewGroup) found.getParent();
        // The slider is the sibling placed right after its label in the same parent.
        return (android.widget.SeekBar) sliders.getChildAt(sliders.indexOfChild(found) + 1);
    }

    @Test
    public void pickerAndSliderMoveTheirElementAndInLandscapeWithSeparatePositionsOnlyItsTwin() throws Exception {
        page("Clocktextcolor");
        click("Horizontalposition / Verticalposition");
        // The picker and the bar for the same position stay in step. The portrait value saves as
        // 120, while the landscape value keeps 43.
        turn(zenbetro.batteryXPicker.primary, 120);
        assertEquals(120, zenbetro.batteryXBar.getProgress());
        activity.saveSettings();
        assertEquals("120", saved("settings.xml").get("m_nPosXBattery"));
        assertEquals("43", saved("settings.xml").get("m_nLandPosXBattery"));
        // A value of 0 shows the off mark on the battery position row.
        turn(zenbetro.batteryXPicker.primary, 0);
        assertEquals(false, mark("Battery Horizontalposition"));

        // The size slider of the clock's settings dialog, dragged to three quarters; the time's
        // text size and the text colour's alpha, which the clock draws with.
        page("Clocktextcolor");
        // The clock's settings dialog opens as secondaryDialog, which slider() searches.
        click("Settings");
        android.widget.SeekBar size = slider("size");
        drag(size, 0.75f);
        // The ranges allow for the bar's padding and thumb offset, which shift where a touch's x
        // lands in the progress.
        assertTrue(String.valueOf(size.getProgress()), size.getProgress() > 130 && size.getProgress() < 180);
        android.widget.SeekBar textSize = slider("textsize (Top)");
        drag(textSize, 0.25f);
        android.widget.SeekBar alpha = slider("textcolor (transparency)");
        drag(alpha, 0.5f);
        assertTrue(textSize.getProgress() > 30 && textSize.getProgress() < 70 && alpha.getProgress() > 100 && alpha.getProgress() < 160);
        // The clock's text colour carries the alpha slider's progress.
        assertEquals(alpha.getProgress(), android.graphics.Color.alpha(zenbetro.clockTextColor));
        activity.secondaryDialog.dismiss();
        activity.saveSettings();
        assertEquals(size.getProgress(), Integer.parseInt(saved("settings.xml").get("m_nClockSize")));
        assertEquals(textSize.getProgress(), Integer.parseInt(saved("settings.xml").get("m_nSize1")));
        assertEquals(alpha.getProgress(), Integer.parseInt(saved("settings.xml").get("widget_text_a")));
        // The advanced dialog's height slider moves the whole clock.
        page("Advancedfeatures");
        click("Settings");
        // Half the height slider must give a vertical offset above 80, and the same value must be
        // saved.
        drag(slider("AllPosY"), 0.5f);
        activity.secondaryDialog.dismiss();
        activity.saveSettings();
        assertEquals(zenbetro.settings.verticalOffset, Integer.parseInt(saved("settings.xml").get("m_nAllPosY")));
        assertTrue(zenbetro.settings.verticalOffset > 80);

        page("Lockscreen");
        // With landscape positions kept separately, the activity is rebuilt under the +land
        // qualifier.
        click("Savelandscapeposition");
        controller.pause().stop().destroy();
        RuntimeEnvironment.setQualifiers("+land");
        start();
        page("Clocktextcolor");
        click("Horizontalposition / Verticalposition");
        // The landscape copy shows its own value, 43, rather than the portrait 0 set earlier.
        assertEquals(43, zenbetro.batteryXPicker.primary.getValue());
        turn(zenbetro.batteryXPicker.primary, 150);
        activity.saveSettings();
        // Turning the landscape picker changes only the landscape element; the portrait element
        // keeps its 0.
        assertEquals("0", saved("settings.xml").get("m_nPosXBattery"));
        assertEquals("150", saved("settings.xml").get("m_nLandPosXBattery"));
    }

    @Test
    public void resetRestoresTheDefaults() throws Exception {
        page("Clocktextcolor");
        click("clocktheme");
        choose(3);
        click("24hourdisplay");
        // Set directly on the settings object, so the reset must clear fields no row changed too.
        zenbetro.settings.verticalOffset = 60;
        zenbetro.settings.dialAlpha = 90;
        zenbetro.settings.timeZonePos = 2;
        zenbetro.settings.landscapePositions = true;
        // Two lines and swapped, and the text sizes the reset's lines name.
        page("Advancedfeatures");
        click("topbottom");
        zenbetro.settings.setDelayCount(30);
        ClockSettings sizes = zenbetro.settings;
        // The chained assignment sets all five sizes to 40.
        sizes.timeSize = sizes.lastSize2 = sizes.batterySize = sizes.volumeSize = sizes.progressSize = 40;
        activity.showSettingsPage(0);
        click("Resetsettings");
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The reset runs only on the question's positive button.
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(200);

        restart();
        // Every element after the reset is what a first start writes.
        ClockSettings kept = zenbetro.settings;
        // The defaults file is built from a fresh ClockSettings with its theme applied, then the
        // reloaded settings are put back so the screen keeps using them.
        zenbetro.settings = new ClockSettings();
        ClockHelper.applyClockTheme(activity);
        ClockHelper.saveSettings(activity.getFilesDir().getPath(), "defaults.xml", true);
        zenbetro.settings = kept;
        // Map equality needs the same element names with the same texts in both files.
        assertEquals(saved("defaults.xml"), saved("settings.xml"));
        page("Clocktextcolor");
        // After the reset, the clocktextcolor page shows "none".
        assertNotNull(find(screen(), "none"));
    }

    @Test
    public void exportedConfigIsBroughtBackByImport() throws Exception {
        page("Clocktextcolor");
        click("clocktheme");
        choose(2);
        // The content URI is backed by a file in the cache directory, so what the activity writes
        // through the resolver can be read back.
        File exported = new File(RuntimeEnvironment.getApplication().getCacheDir(), "exported.xml");
        Uri document = Uri.parse("content://documents/exported.xml");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(document, new FileOutputStream(exported));
        menu(R.id.menu_ExportConfig);
        // Export asks for a document through ACTION_CREATE_DOCUMENT; the write happens only when
        // the result with the URI comes back.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(document));
        assertTrue(new String(Files.readAllBytes(exported.toPath()), StandardCharsets.UTF_8).contains("<m_nClockTheme>2</m_nClockTheme>"));

        click("clocktheme");
        choose(3);
        assertEquals(3, zenbetro.settings.clockTheme);
        // Import reads the same file through the URI; clockTheme returns to 2, the ☀ row shows,
        // and the imported value is saved.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(document, new FileInputStream(exported));
        menu(R.id.menu_ImportConfig);
        asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals(2, zenbetro.settings.clockTheme);
        assertNotNull(find(screen(), "☀"));
        restart();
        assertEquals("2", saved("settings.xml").get("m_nClockTheme"));
    }

    @Test
    public void viewChoiceIsKeptAfterARestart() throws Exception {
        page("Advancedfeatures");
        click("View");
        // The view choice is saved under clockstyle as the dialog's item index.
        choose(1);
        restart();
        assertEquals("1", saved("settings.xml").get("clockstyle"));
        page("Advancedfeatures");
        click("View");
        // Reopened after a restart, the dialog checks the saved index.
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }
}
