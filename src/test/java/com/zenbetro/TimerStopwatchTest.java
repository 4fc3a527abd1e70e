/*
 * Drives the zenbetro activity under Robolectric to check the timer and stopwatch pages from the
 * user's side. Each test opens a page through the floating menu, clicks rows found by their
 * visible text or icon, and moves the main looper's clock with idle so the countdown and stopwatch
 * advance. Alarms are read back from the shadow AlarmManager, and dialogs from ShadowAlertDialog
 * or the activity's currentDialog. Every helper ends with an idle call, so work posted by a click
 * runs before the next assertion reads the display or the settings.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystem;
import unnamed.ClockSettings;

/**
 * J13: the timer (page 9) with its alarm, and the stopwatch (page 8) with its log. The package of
 * the activity, which keeps the timer and the stopwatch, is instrumented so that its
 * System.currentTimeMillis() reads Robolectric's clock, which the looper's idleFor moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenbetro")
public final class TimerStopwatchTest {

    private zenbetro activity;
    private AlarmManager alarms;

    /**
     * Resets zenbetro's static settings, load flags and stopwatch flag before the activity is
     * built, so values left in statics by an earlier test in the same sandbox do not carry over;
     * the closing idle lets work posted during setup run.
     */
    @Before
    public void freshProcess() {
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        zenbetro.settingsSource = 0;
        zenbetro.stopwatchRunning = false;
        activity = Robolectric.buildActivity(zenbetro.class).setup().get();
        alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        idle(200);
    }

    /**
     * Runs every main-looper task due within the given time and moves Robolectric's clock by that
     * amount; because the package is instrumented, the activity's System.currentTimeMillis() moves
     * with it, which is what drives the countdown and the stopwatch.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a page from the popup menu, as a user does. */
    private void menu(int itemId) {
        // The popup is shown by a real click on the floating button, but the item is delivered by
        // calling the popup's listener directly, since Robolectric does not lay out or touch menu
        // items; the idle then lets the page switch finish.
        zenbetro.floatingMenuButton.performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle(200);
    }

    private void click(String text) {
        clickIn(activity.getWindow().getDecorView(), text);
    }

    /**
     * Finds the first TextView whose text equals the label, then climbs to the nearest ancestor
     * that has a click listener, because a row's label is often a plain child of the clickable
     * row.
     */
    private static void clickIn(View root, String text) {
        View view = find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no row " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    /**
     * Depth-first search in pre-order: a matching parent is returned before any of its children
     * are checked, siblings are searched in child order, and null means no view in the tree
     * matched.
     */
    private static View find(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String display() {
        return activity.timeDisplay.getText().toString();
    }

    /** Sets the timer's duration with its minute and second rows. */
    private void pickDuration(int minutes, int seconds) {
        // Sets only the minute and second rows; the hour row keeps whatever value it had before.
        pick("Timer min", minutes);
        pick("Timer s", seconds);
    }

    /** Clicks a row that opens a number picker, sets the value and confirms it. */
    private void pick(String row, int value) {
        // The row's click opens an AlertDialog whose custom view is taken to be the NumberPicker
        // itself; its value is set directly and then confirmed with the positive button.
        click(row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(dialog).getView()).setValue(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    @Test
    public void timerCountsDownOnItsPageAndItsAlarmOpensTheClock() {
        menu(R.id.menu_timer);
        assertEquals(9, activity.currentPage);
        pickDuration(0, 3);
        assertEquals("00:00:03.0", display());

        // The start time is read before the click because the alarm is set during performClick, so
        // its trigger should be start + 3000 ms; the 150 ms tolerance covers the 100 ms idle that
        // click adds.
        long start = ShadowSystem.currentTimeMillis();
        click("Start");
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled().get(0);
        assertEquals(start + 3000L, alarm.triggerAtTime, 150L);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

        // 100 ms from the click plus 1500 ms here leaves about 1.4 s of the 3 s, so the display
        // shows whole seconds of 1.
        idle(1500);
        assertTrue(display(), display().startsWith("00:00:01"));
        // At the end the page is ready to run the same duration again.
        idle(1600);
        // A further 1600 ms brings the elapsed time to 3200 ms, past the 3 s end, so the timer has
        // stopped and shows its full duration again.
        assertFalse(activity.timerStarted);
        assertEquals("00:00:03.0", display());

        // The alarm reaches the receiver declared in the manifest, which opens the clock.
        shadowOf(alarms).fireAlarm(alarm);
        idle(100);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CZenbetroFullscreen.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void stopCancelsTheTimerAndANewDurationStartsAfresh() {
        menu(R.id.menu_timer);
        pickDuration(1, 0);
        click("Start");
        assertEquals(1, scheduled().size());
        idle(10_000);
        click("Stop");
        assertTrue(scheduled().isEmpty());
        // Elapsed time is the 100 ms idle after Start plus 10 000 ms, so about 49 900 ms of the 60
        // 000 ms remain, within the 300 ms tolerance of 50 000.
        assertEquals(50_000L, zenbetro.settings.timerStopRemain, 300L);
        String stopped = display();
        // Five more seconds must not change the shown time, proving the countdown stopped and not
        // just the alarm.
        idle(5_000);
        assertEquals(stopped, display());

        // A duration picked after a stop is the one the next start runs.
        pickDuration(0, 20);
        assertEquals("00:00:20.0", display());
        long start = ShadowSystem.currentTimeMillis();
        click("Start");
        // The new alarm is 20 s from this start, not the 50 s left over from the stopped run.
        assertEquals(start + 20_000L, scheduled().get(0).triggerAtTime, 150L);
        assertEquals(20, zenbetro.settings.timerSeconds);
    }

    @Test
    public void timerPageRowsSetTheFieldsTheyName() {
        menu(R.id.menu_timer);
        pick("Timer h", 2);
        pick("Timer min", 3);
        pick("Timer s", 4);
        assertEquals("02:03:04.0", display());
        assertEquals(2, activity.timerHours);
        assertEquals(3, activity.timerMinutes);
        assertEquals(4, activity.timerSeconds);

        // The step rows: the picker sets the count, + adds one, - takes one but stops at 0.
        pick("- / +", 5);
        assertEquals(5, activity.stepCount);
        click("+");
        assertEquals(6, activity.stepCount);
        // From 6, seven taps of - would reach -1, but the count stops at 0.
        for (int i = 0; i < 7; i++) {
            click("-");
        }
        assertEquals(0, activity.stepCount);
        // The step rows leave the timer's seconds untouched.
        assertEquals(4, activity.timerSeconds);
    }

    @Test
    public void stopwatchRunsPausesLogsAndItsLogIsCopiedAndDeletedOnlyWhenConfirmed() throws Exception {
        menu(R.id.menu_stopwatch);
        assertEquals(8, activity.currentPage);
        // The row label is built from localize, so the test finds it whatever language the
        // activity uses.
        String startStop = activity.localize("Start") + " / " + activity.localize("Stop");
        click(startStop);
        assertTrue(zenbetro.stopwatchRunning);
        idle(2_500);
        // After 2.5 s of running the display shows whole seconds of 2.
        assertTrue(display(), display().startsWith("00:00:02"));
        click(startStop);
        assertFalse(zenbetro.stopwatchRunning);
        String paused = display();
        idle(2_000);
        assertEquals(paused, display());
        // Pausing writes a line to this file in the app's files directory ending with two spaces,
        // the paused time and a newline, as asserted below.
        File log = new File(activity.getFilesDir(), "stopwatchlog.txt");
        String logged = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(logged, logged.endsWith("  " + paused + "\n"));

        click("Record");
        Dialog dialog = activity.currentDialog;
        View body = dialog.getWindow().getDecorView();
        // The record dialog's text field shows the log file's full contents.
        EditText field = activity.logTextField.editText;
        assertEquals(logged, field.getText().toString());

        clickIcon(body, R.drawable.copybt);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(logged, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Delete asks first: cancel keeps the log, OK deletes it.
        clickIcon(body, R.drawable.deletebt);
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The title is compared as the raw text with no spaces, as the activity sets it.
        assertEquals("Areyousureyouwanttodelete", shadowOf(question).getTitle().toString());
        // Cancelling the question must leave the file in place.
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(log.exists());
        clickIcon(body, R.drawable.deletebt);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(log.exists());
        // Confirming deletes the file and also empties the open dialog's text field.
        assertEquals("", field.getText().toString());
    }

    /**
     * Matches an ImageView by the resource id its drawable was created from, as Robolectric's
     * shadow records it, then climbs to the nearest clickable ancestor as clickIn does.
     */
    private static void clickIcon(View root, int drawable) {
        View icon = find(root, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable);
        assertNotNull(icon);
        while (!icon.hasOnClickListeners()) {
            icon = (View) icon.getParent();
        }
        icon.performClick();
        idle(100);
    }
}
