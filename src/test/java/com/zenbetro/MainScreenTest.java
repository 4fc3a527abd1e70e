/*
 * Tests the settings activity through Robolectric. Each test resets the static settings held on
 * zenbetro, builds the activity, and then acts on it the way a finger would. A click climbs from a
 * visible label to the nearest view that has a click listener. A popup item is picked through the
 * shown popup's own listener. After every action the main looper is idled for a fixed span, so
 * posted work and page switches finish before the assertions read the screen. restart destroys the
 * activity and builds a new one with fresh settings, so values asserted after it must come back
 * from what the first run left on disk.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import unnamed.ClockSettings;

/**
 * J1 and J14: the launcher's settings screen, its popup menu (search, language, system theme,
 * send-intent, help), the search of the settings and the time-zone page with its filter.
 */
@RunWith(RobolectricTestRunner.class)
public final class MainScreenTest {

    /**
     * Kept so that restart can run the teardown lifecycle on the same activity instance before a
     * new one is built.
     */
    private ActivityController<zenbetro> controller;
    private zenbetro activity;

    @Before
    public void freshProcess() {
        // These are statics on zenbetro, so they outlive any one activity within the test JVM;
        // each test replaces them first, or a setting changed by one test would still be in place
        // for the next.
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        zenbetro.settingsSource = 0;
        start();
    }

    private void start() {
        // setup drives create, start, resume and making visible in order, so the rows exist and
        // are laid out before any lookup.
        controller = Robolectric.buildActivity(zenbetro.class).setup();
        activity = controller.get();
        idle(200);
    }

    /** Leaves the screen and starts a new process on the files left behind. */
    private void restart() {
        // Unlike freshProcess, settingsDirty and settingsSource are left as they are here; only
        // the settings object and the loaded flag are replaced before the new start.
        controller.pause().stop().destroy();
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        start();
    }

    private static void idle(long millis) {
        // The main looper is paused under Robolectric: idleFor advances its clock by the span and
        // runs every task due by then, while anything posted with a longer delay stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the shown row whose text is exactly text, as a finger on it would. */
    private void click(String text) {
        View view = find(screen(), text);
        assertNotNull("no row " + text, view);
        // Rows put their listener on a container rather than on the label, so the walk climbs
        // parents until it reaches the view that handles the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(200);
    }

    private static TextView find(View view, String text) {
        // A view that is not VISIBLE cuts off its whole subtree, so rows on a hidden page or in a
        // GONE container are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A depth-first, pre-order search, so the first matching TextView in child order wins;
        // contentEquals compares with any CharSequence, so styled text still matches.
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

    /** Opens the popup menu from its header button and picks one item of it. */
    private void menu(int itemId) {
        zenbetro.floatingMenuButton.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        // The item is fed straight to the popup's click listener, and the assertion requires the
        // listener to report the item as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId)));
        idle(300);
    }

    private static List<String> listed(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads the adapter's current items rather than the drawn rows, so it reflects the
            // filter at once and gives an empty list when nothing matches.
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    @Test
    public void launcherShowsTheSettingsRowsAndEachRowOpensItsPage() {
        for (String row : new String[]{"Clocktextcolor", "Lockscreen", "Timer", "Stopwatch", "Resetsettings"}) {
            assertNotNull(row, find(screen(), row));
        }
        // The first settings row leads to page 1, where Battery is shown; the main page's
        // Stopwatch row is then not visible, so find returns null for it.
        click("Clocktextcolor");
        assertEquals(1, activity.currentPage);
        assertNotNull(find(screen(), "Battery"));
        assertNull(find(screen(), "Stopwatch"));
        // Back from a sub-page returns to page 0, and the main rows become visible again.
        activity.onBackPressed();
        assertEquals(0, activity.currentPage);
        assertNotNull(find(screen(), "Stopwatch"));
        // The help row shows the help.
        click("help");
        assertEquals("help", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void popupMenuItemsShowWhatTheyName() {
        menu(R.id.menu_SendIntent);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("SendIntent", shadowOf(dialog).getTitle().toString());
        // The SendIntent dialog's custom view is a single TextView holding the intent description,
        // which must name both the package and the receiver class.
        String spec = ((TextView) shadowOf(dialog).getView()).getText().toString();
        assertTrue(spec, spec.contains("com.oksoft.hide") && spec.contains("com.zenbetro.OnLock_BroadcastReceiver"));
        dialog.dismiss();

        menu(R.id.menu_help);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("help", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("help1"));
        dialog.dismiss();

        // The default menu is light; the menu item turns it dark and the rows follow, then back.
        View row = (View) find(screen(), "Timer").getParent().getParent();
        // Each pick flips systemTheme between 3 and 2. Under 3 the row's background is 0xFF000000,
        // and under 2 it is 0xFFE6E6E6. The row is looked up again after each pick so the colour
        // is read from the views now on screen.
        menu(R.id.menu_SystemTheme);
        assertEquals(3, zenbetro.settings.systemTheme);
        row = (View) find(screen(), "Timer").getParent().getParent();
        assertEquals(0xFF000000, ((ColorDrawable) row.getBackground()).getColor());
        menu(R.id.menu_SystemTheme);
        assertEquals(2, zenbetro.settings.systemTheme);
        row = (View) find(screen(), "Timer").getParent().getParent();
        assertEquals(0xFFE6E6E6, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void languageIsChosenOnItsPageAndKept() {
        // The language page is page 4; a pick applies the locale at once, so the resources'
        // configuration already reports "ko".
        menu(R.id.menu_selectlanguage);
        assertEquals(4, activity.currentPage);
        assertNotNull(find(screen(), "devicelanguage"));
        click("한국어");
        assertEquals("ko", zenbetro.settings.selectedLanguage);
        assertEquals("ko", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // After restart the choice comes back from the saved settings, and the locale is applied
        // again during start.
        restart();
        assertEquals("ko", zenbetro.settings.selectedLanguage);
        assertEquals("ko", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        menu(R.id.menu_selectlanguage);
        // The second child of the label's parent is the row's mark image; the checko drawable is
        // the mark on the chosen language.
        ImageView mark = (ImageView) ((ViewGroup) find(screen(), "한국어").getParent()).getChildAt(1);
        assertEquals(R.drawable.checko, shadowOf(mark.getDrawable()).getCreatedFromResId());

        // The device-language row clears the stored choice.
        click("devicelanguage");
        assertEquals("", zenbetro.settings.selectedLanguage);
    }

    @Test
    public void searchFindsASettingByAWordAndAnEmptySearchShowsEveryRow() {
        menu(R.id.menu_Search);
        EditText field = activity.m_searchEditText;
        ListView list = activity.m_listView;
        assertNotNull(field);

        // The hits are read right after setText with no idle, so the filter must update the
        // adapter inside the text-change callback; every hit must contain the query, ignoring
        // case.
        field.setText("batt");
        List<String> found = listed(list);
        assertTrue(found.toString(), found.contains("Battery"));
        for (String label : found) {
            assertTrue(label, label.toLowerCase().contains("batt"));
        }
        field.setText("no such setting");
        assertEquals(0, list.getAdapter().getCount());
        // An empty query lists every searchable row from all pages, which is more than 40 rows
        // here.
        field.setText("");
        List<String> all = listed(list);
        assertTrue(all.toString(), all.size() > 40 && all.contains("Timer") && all.contains("Oneline"));

        // A result opens the page that holds the row in place of the search, and Back leads on
        // to the main page.
        field.setText("Oneline");
        // A null view and id 0 are enough for the list's item listener; the one-second idle lets
        // the page switch run. The Oneline hit opens page 13 and removes the search list from the
        // window.
        list.performItemClick(null, 0, 0);
        idle(1000);
        assertEquals(13, activity.currentPage);
        assertNull(activity.findViewById(R.id.list_view));
        assertNotNull(find(screen(), "Oneline"));
        activity.onBackPressed();
        assertNotNull(find(screen(), "Stopwatch"));
        // Back from the search (opened by its row) shows the main page, and the menu works again.
        click("search");
        // Reopening the search from its row must bring the list view back.
        idle(1000);
        assertNotNull(activity.findViewById(R.id.list_view));
        // Opened again, the search lists the last query's hits once, and a label that stands on
        // several pages (the speech page's and the stopwatch's "Start / Stop") opens the page of
        // the copy tapped.
        activity.m_searchEditText.setText("Stop");
        // Each hit is opened in turn, its page is recorded, and the search is reopened; the
        // reopened list must equal the first one, so the last query's hits are neither lost nor
        // doubled.
        List<String> stops = listed(activity.m_listView);
        Set<Integer> pages = new HashSet<>();
        for (int i = 0; i < stops.size(); i++) {
            activity.m_listView.performItemClick(null, i, 0);
            idle(1000);
            pages.add(activity.currentPage);
            activity.onBackPressed();
            click("search");
            idle(1000);
            assertEquals(stops, listed(activity.m_listView));
        }
        // The "Start / Stop" labels must lead to both page 7 and page 8, one for each copy.
        assertTrue(pages.toString(), pages.contains(7) && pages.contains(8));
        // Back from the search returns to the main page, and the popup menu still opens the
        // language page afterwards.
        activity.onBackPressed();
        assertNotNull(find(screen(), "Stopwatch"));
        menu(R.id.menu_selectlanguage);
        assertNotNull(find(screen(), "devicelanguage"));
    }

    @Test
    public void timeZoneFilterFindsACityAndTheTwoLinesKeepTheirOwnZones() {
        // The TimeZone row opens page 10, which starts scrolled to the top.
        click("Clocktextcolor");
        click("TimeZone");
        assertEquals(10, activity.currentPage);
        assertEquals(0, activity.clockScrollView.getScrollY());

        activity.filterInput.editText.setText("tokyo");
        // The filter scrolls the list to the first match, so the row index is scrollY divided by
        // the fixed item height; for example, a scroll of 1200 with a row height of 40 gives index
        // 30.
        int tokyo = activity.clockScrollView.getScrollY() / zenbetro.itemHeight;
        assertTrue(tokyo > 0);
        // clockTimeZones maps each row view to its zone id.
        assertEquals("Asia/Tokyo", activity.clockTimeZones.get(activity.zoneItems.get(tokyo).view));
        // Tapping a zone stores it as the top zone and returns to page 1, where the city name is
        // shown.
        activity.zoneItems.get(tokyo).view.performClick();
        idle(200);
        assertEquals(1, activity.currentPage);
        assertEquals("Asia/Tokyo", zenbetro.settings.timeZoneTopId);
        assertNotNull(find(screen(), "Tokyo"));

        // The second zone (the date line) is found by its id too.
        click("TimeZone 2");
        // The filter also matches a prefix of the zone id. Picking New York sets only the bottom
        // zone and leaves the top zone as Tokyo.
        activity.filterInput.editText.setText("America/New_Y");
        int newYork = activity.clockScrollView.getScrollY() / zenbetro.itemHeight;
        activity.zoneItems.get(newYork).view.performClick();
        idle(200);
        assertEquals("Asia/Tokyo", zenbetro.settings.timeZoneTopId);
        assertEquals("America/New_York", zenbetro.settings.timeZoneBottomId);

        // Both zone ids come back after restart, so each one is saved on its own.
        restart();
        assertEquals("Asia/Tokyo", zenbetro.settings.timeZoneTopId);
        assertEquals("America/New_York", zenbetro.settings.timeZoneBottomId);
    }
}
