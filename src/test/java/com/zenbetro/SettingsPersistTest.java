/*
 * Robolectric tests check that the shared settings held in zenbetro's static fields survive a save
 * with ClockHelper.saveSettings and a later ClockHelper.loadSettings. Every test starts from
 * restart(), which resets those statics as a new process would have them. Written files are read
 * back with saved(), so the checks compare file text rather than fields. The tests cover a full
 * round trip of every edited setting, missing and malformed files, old percent-encoded values and
 * the empty marker, and the lock-screen file that the running clock service loads when the screen
 * turns off.
 */
package com.zenbetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ClockHelper;
import unnamed.ClockSettings;

/** J11: the settings survive a restart through files/settings.xml, as ClockHelper writes and reads it. */
@RunWith(RobolectricTestRunner.class)
public final class SettingsPersistTest {

    /** Load re-derives these from other settings (applyClockTheme, the one-line rule). */
    private static final java.util.Set<String> DERIVED_ON_LOAD = new java.util.HashSet<>(java.util.Arrays.asList(
            "m_sCustom2", "m_nAnalogStyle", "m_b1line"));

    private Context context;
    private File dir;

    @Before
    public void freshStart() {
        context = RuntimeEnvironment.getApplication();
        // Saves in these tests go to this directory because loadSettings, given only the context,
        // reads settings.xml from it.
        dir = context.getFilesDir();
        // The zenbetro fields are static, so without this a value left by an earlier test would
        // still be seen here.
        restart();
    }

    /** What a new process has: default settings, nothing loaded or pending. */
    private static void restart() {
        zenbetro.settings = new ClockSettings();
        zenbetro.settingsLoaded = false;
        zenbetro.settingsDirty = false;
        // The lock-screen test expects this to become 1 once the lock-screen file has been loaded
        // over the settings.
        zenbetro.settingsSource = 0;
    }

    /** Every element of a saved file, name to text. */
    private Map<String, String> saved(String name) throws Exception {
        String xml = new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        Map<String, String> elements = new LinkedHashMap<>();
        // Only leaf elements match: the backreference needs the same closing name, and [^<]* skips
        // any element with children, such as the root. Text is kept as written, entities included,
        // so "<nVersion>2</nVersion>" maps nVersion to "2". A repeated name keeps its last text.
        Matcher matcher = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(xml);
        while (matcher.find()) {
            elements.put(matcher.group(1), matcher.group(2));
        }
        return elements;
    }

    /** Gives every setting a value other than its default, as a user's edits would. */
    private static void editEverything(ClockSettings settings) throws Exception {
        // getFields returns only public fields, inherited ones included; static and final fields
        // are skipped because they hold no per-instance setting or cannot be set.
        for (Field field : ClockSettings.class.getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            Class<?> type = field.getType();
            if (type == int.class) {
                field.setInt(settings, field.getInt(settings) + 1);
            } else if (type == long.class) {
                field.setLong(settings, field.getLong(settings) + 1000L);
            } else if (type == boolean.class) {
                field.setBoolean(settings, !field.getBoolean(settings));
            } else if (type == String.class) {
                // Each string gets a percent sign and XML-special characters, so encoding on save
                // and decoding on load must both hold; the field name keeps every value distinct.
                field.set(settings, "50% & <b> " + field.getName());
            }
        }
        for (int i = 0; i < settings.colors.length; i++) {
            // Keeps each colour within 0..255, so 252 becomes 3.
            settings.colors[i] = (settings.colors[i] + 7) % 256;
        }
        // Replaces the text the loop gave itemList, so the file also carries an empty string that
        // must come back empty.
        settings.itemList = "";
    }

    @Test
    public void everySavedSettingComesBackAfterARestart() throws Exception {
        editEverything(zenbetro.settings);
        zenbetro.settingsDirty = true;
        ClockHelper.saveSettings(dir.getPath(), "settings.xml", false);
        assertFalse("a save clears the dirty flag", zenbetro.settingsDirty);
        Map<String, String> before = saved("settings.xml");

        // Cleared between save and load, so every value checked afterwards has to come from the
        // file.
        restart();
        ClockHelper.loadSettings(context);
        assertTrue(zenbetro.settingsLoaded);
        assertEquals("50% & <b> password", zenbetro.settings.password);
        // Written under a second name so that the first file stays as it was for the comparison.
        ClockHelper.saveSettings(dir.getPath(), "again.xml", true);
        Map<String, String> after = saved("again.xml");

        // Guards the loop below, which would pass with nothing checked if the regex found no
        // elements.
        assertTrue(before.size() > 300);
        for (Map.Entry<String, String> element : before.entrySet()) {
            if (DERIVED_ON_LOAD.contains(element.getKey())) {
                continue;
            }
            // A missing element gives null here, and the element's name is the failure message.
            assertEquals(element.getKey(), element.getValue(), after.get(element.getKey()));
        }
    }

    private void write(String name, String xml) throws Exception {
        Files.write(new File(dir, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aMissingOrBrokenFileLeavesTheDefaults() throws Exception {
        // No settings.xml has been written in this test yet, so the load below finds no file.
        ClockHelper.saveSettings(dir.getPath(), "defaults.xml", true);
        ClockHelper.loadSettings(context);
        assertFalse(zenbetro.settingsLoaded);
        ClockHelper.saveSettings(dir.getPath(), "loaded.xml", true);
        assertEquals(saved("defaults.xml"), saved("loaded.xml"));

        // "big" cannot be read as a number for m_nSize1.
        write("settings.xml", "<settings><nVersion>2</nVersion><m_nSize1>big</m_nSize1></settings>");
        ClockHelper.loadSettings(context);
        assertFalse("a bad number fails the load, so a later load may try again", zenbetro.settingsLoaded);
    }

    @Test
    public void oldFilesAreDecodedAndTheEmptyMarkerReadsEmpty() throws Exception {
        // Element names differ from field names: m_sPassword fills password. Decoding a%2Bb+c
        // gives a+b c, since %2B becomes + and + becomes a space. The status decodes once to
        // a%2Bb+c%25, then again to a+b c%. The \e marker must empty the preset "font".
        write("settings.xml", "<settings><m_sPassword>a%2Bb+c</m_sPassword><m_sCustomStatus>a%252Bb%2Bc%2525</m_sCustomStatus><m_sCustomFont>\\e</m_sCustomFont></settings>");
        zenbetro.settings.customFont = "font";
        ClockHelper.loadSettings(context);
        assertEquals("a+b c", zenbetro.settings.password);
        assertEquals("encoded twice, decoded twice", "a+b c%", zenbetro.settings.customStatus);
        assertEquals("", zenbetro.settings.customFont);
    }

    @Test
    public void theLockScreenFileLoadsOverTheSettingsOnlyWhenNamed() throws Exception {
        zenbetro.settings.password = "main";
        zenbetro.settings.lockscreenFile = "settings_lockscreen.xml";
        ClockHelper.saveSettings(dir.getPath(), "settings_lockscreen.xml", true);
        zenbetro.settings.password = "user";
        zenbetro.settingsDirty = true;
        // Marked as loaded and dirty, the in-memory settings count as the user's own, which
        // loadLockscreenSettings must not replace.
        zenbetro.settingsLoaded = true;
        ClockHelper.loadLockscreenSettings(context);
        assertEquals("refused while the user settings are loaded", "user", zenbetro.settings.password);

        // The running service is what reacts to the screen turning off; idling the looper runs the
        // work it posts.
        org.robolectric.Robolectric.buildService(OnLock_Service.class).create().startCommand(0, 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_SCREEN_OFF));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("main", zenbetro.settings.password);
        assertEquals(1, zenbetro.settingsSource);
        // Dirty user settings are written to settings.xml before the lock-screen file replaces
        // them in memory.
        assertEquals("the user's settings were saved first", "user", saved("settings.xml").get("m_sPassword"));
    }
}
