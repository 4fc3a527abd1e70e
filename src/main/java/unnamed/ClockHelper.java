/*
 * Keeps the app's shared settings and theme in step with storage and with the on-screen views,
 * mostly through static fields of zenbetro. Settings flow from settings.xml or
 * settings_lockscreen.xml through loadSettings or loadLockscreenSettings into parseSettingsXml,
 * and back out through saveSettings, which writes the element names and the backslash-e empty
 * marker that the parser reads. The settingsLoaded flag makes the parser refuse a second load
 * until something clears it, as handleUnlock does, and settingsDirty decides whether saveSettings
 * writes anything. applyThemeColors derives menu, button and clock colours from settings.colors.
 * It calls updateClockColorFilter, applyClockTheme and applyIconTints in that order, then
 * recolours items, swatches and buttons. The remaining methods query system services, refresh
 * position controls, or give small fixed answers for the interfaces the class implements.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.TimeZoneNames;
import android.icu.util.TimeZone;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.util.LongSparseArray;
import android.util.Xml;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbetro.ClockWidgetProvider;
import com.zenbetro.OnLock_Service;
import com.zenbetro.OnLock_ServiceSpeak;
import com.zenbetro.R;
import com.zenbetro.ClockLayout;
import com.zenbetro.zenbetro;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.nio.file.CopyOption;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

/**
 * Static helpers that read and write the app-wide state kept in static fields of zenbetro
 * (settings, colours, views), plus small implementations of several single-method interfaces. The
 * view-touching methods must run on the thread that owns those views. The colour code indexes
 * settings.colors up to 123, so that array needs at least 124 entries.
 */
public final class ClockHelper implements MenuCallback, StreamSeeker, ConstructorSupplier, InstanceFactory, ByteArrayOps, TaskConsumer {
    /**
     * Eight shared instances of this class. The shown code declares no instance fields, so each
     * one behaves like any other ClockHelper and they differ only in which reference a caller
     * holds. newInstance, by contrast, allocates a new object on every call rather than returning
     * one of these.
     */
    public static final ClockHelper instanceM = new ClockHelper();
    public static final ClockHelper instanceN = new ClockHelper();
    public static final ClockHelper instanceO = new ClockHelper();
    public static final ClockHelper instanceP = new ClockHelper();
    public static final ClockHelper instanceQ = new ClockHelper();
    public static final ClockHelper instanceR = new ClockHelper();
    public static final ClockHelper instanceS = new ClockHelper();
    public static final ClockHelper instanceT = new ClockHelper();

    /**
     * Recomputes the menu and button colours from settings.systemTheme, then pushes them to the
     * themed views held in zenbetro: header and footer rows, clock items, widget holders, input
     * fields, colour swatches, the background preview and the four floating buttons. Brightness
     * values are sums of the red, green and blue channels. Most light-versus-dark choices below
     * compare such a sum with 364.8, the same cut isDarkTheme uses. Call it after the settings
     * change.
     */
    public static void applyThemeColors(Context context) {
        // Set before any work as well as at the end. If a view call below throws, the flag is
        // already true even though recolouring stopped part way.
        zenbetro.themeApplied = true;
        ClockSettings settings = zenbetro.settings;
        // Theme selector: 0 takes colours from settings.colors, 1 follows the system night mode, 2
        // is a fixed light set and 3 a fixed dark set. Any other value assigns nothing, so
        // menuColor, buttonColor and their brightness values keep whatever an earlier call left.
        int systemTheme = settings.systemTheme;
        if (systemTheme != 0) {
            if (systemTheme != 1) {
                if (systemTheme != 2) {
                    if (systemTheme == 3) {
                        // Opaque black, 0xFF000000, with brightness 0, so isDarkTheme becomes true
                        // and the text set below turns white.
                        zenbetro.menuColor = -16777216;
                        zenbetro.buttonColor = -16777216;
                        zenbetro.menuBrightness = 0;
                        zenbetro.buttonBrightness = 0;
                    }
                } else {
                    // Fixed light set: -1644826 is opaque grey 230,230,230, whose channel sum is
                    // 690, and -6908266 is opaque grey 150,150,150, whose sum is 450. Both exceed
                    // 364.8, so menu text and button text both turn black further down.
                    zenbetro.menuColor = -1644826;
                    zenbetro.menuBrightness = 690;
                    zenbetro.buttonColor = -6908266;
                    zenbetro.buttonBrightness = 450;
                }
            } else {
                // Masking uiMode with 0x30 keeps only the night bits: 16 means night mode is off
                // and 32 means it is on. The off case gets the same light greys as theme 2 and the
                // on case the same black as theme 3.
                int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                // When the night bits are 0 (undefined), neither branch runs and the previous menu
                // and button colours stay in place.
                if (nightMode != 16) {
                    if (nightMode == 32) {
                        zenbetro.menuColor = -16777216;
                        zenbetro.menuBrightness = 0;
                        zenbetro.buttonColor = -16777216;
                        zenbetro.buttonBrightness = 0;
                    }
                } else {
                    zenbetro.menuColor = -1644826;
                    zenbetro.menuBrightness = 690;
                    zenbetro.buttonColor = -6908266;
                    zenbetro.buttonBrightness = 450;
                }
            }
        } else {
            // Custom theme: entries 16 to 19 hold the menu colour as alpha, red, green, blue, and
            // entries 8 to 11 hold the button colour in the same order. Brightness ignores alpha,
            // so with channels within 0..255 it ranges from 0 to 765. Example: menu channels
            // 200,200,200 give 600, a light menu that gets black text.
            int[] colors = settings.colors;
            zenbetro.menuColor = Color.argb(colors[16], colors[17], colors[18], colors[19]);
            zenbetro.menuBrightness = colors[17] + colors[18] + colors[19];
            zenbetro.buttonColor = Color.argb(colors[8], colors[9], colors[10], colors[11]);
            zenbetro.buttonBrightness = colors[9] + colors[10] + colors[11];
        }
        // clockTextColor follows the menu brightness here. applyClockTheme, called just below,
        // assigns it again in each theme branch that assigns anything, so this value survives only
        // when that method leaves it alone.
        if (isDarkTheme()) {
            zenbetro.clockTextColor = -1;
        } else {
            zenbetro.clockTextColor = -16777216;
        }
        // updateClockColorFilter sets indexColor and indexColorEnabled first. applyClockTheme then
        // overrides them in the branches that assign them, so these values remain only where it
        // assigns nothing. Both must finish before the loops below, which read the colours they
        // settle.
        updateClockColorFilter();
        applyClockTheme(context);
        // Hint text on the search input. Integer.MIN_VALUE is 0x80000000, half-transparent black,
        // used on light menus; -2130706433 is 0x80FFFFFF, half-transparent white, used on dark
        // ones. The input may not exist yet, hence the null check.
        if (zenbetro.hintInput != null) {
            if (zenbetro.menuBrightness > 364.79999999999995) {
                zenbetro.hintInput.editText.setHintTextColor(Integer.MIN_VALUE);
            } else {
                zenbetro.hintInput.editText.setHintTextColor(-2130706433);
            }
        }
        // Header and footer rows take the menu colour on the item itself and on each direct child
        // of its container, so a child with its own background matches the row. Both rows are
        // optional.
        ClockItem headerItem = zenbetro.headerItem;
        if (headerItem != null) {
            headerItem.applyColor(zenbetro.menuColor);
            int childCount = zenbetro.headerItem.container.getChildCount();
            for (int index = 0; index < childCount; index++) {
                zenbetro.headerItem.container.getChildAt(index).setBackgroundColor(zenbetro.menuColor);
            }
        }
        ClockItem footerItem = zenbetro.footerItem;
        if (footerItem != null) {
            footerItem.applyColor(zenbetro.menuColor);
            int childCount = zenbetro.footerItem.container.getChildCount();
            for (int index = 0; index < childCount; index++) {
                zenbetro.footerItem.container.getChildAt(index).setBackgroundColor(zenbetro.menuColor);
            }
        }
        // Row background by item type: 1 takes the button colour, 0 the menu colour, and 2 a
        // lighter or darker variant of the menu colour computed below. Hidden items and any other
        // type are skipped and keep their previous colours. The size is read once before the loop,
        // so the list must not change while this runs.
        int itemCount = zenbetro.clockItems.size();
        for (int index = 0; index < itemCount; index++) {
            ArrayList items = zenbetro.clockItems;
            ClockItem item = (ClockItem) items.get(index);
            if (!item.hidden) {
                if (item.type == 1) {
                    item.applyColor(zenbetro.buttonColor);
                } else if (item.type == 0) {
                    item.applyColor(zenbetro.menuColor);
                } else if (item.type == 2) {
                    // Shift the menu colour's lightness by 10% (via HSL) for this item
                    float[] hsl = new float[3];
                    int color = zenbetro.menuColor;
                    int colorMode = ColorUtils.colorMode;
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);
                    // Channels are scaled to 0..1 for the RGB to HSL step. Alpha is dropped here
                    // and the result is packed with Color.rgb, so type 2 rows are always opaque.
                    float redPart = red / 255.0F;
                    float greenPart = green / 255.0F;
                    float bluePart = blue / 255.0F;
                    float max = Math.max(redPart, Math.max(greenPart, bluePart));
                    float min = Math.min(redPart, Math.min(greenPart, bluePart));
                    float delta = max - min;
                    float lightness = (max + min) / 2.0F;
                    float saturation;
                    float hue;
                    if (max == min) {
                        saturation = 0.0F;
                        hue = 0.0F;
                    } else {
                        // Hue in sixths of a turn, chosen by which channel is largest. With red
                        // largest the value can be negative, because Java's % keeps the sign of
                        // its left side. Example: red 255, green 0, blue 128 gives about -0.5
                        // here, which becomes about -30 degrees and is wrapped to about 330 below.
                        hue = max == redPart ? (greenPart - bluePart) / delta % 6.0F
                                : max == greenPart ? (bluePart - redPart) / delta + 2.0F
                                : (redPart - greenPart) / delta + 4.0F;
                        // For greys delta is 0, and for pure black or white the denominator here
                        // would be 0 as well. That is why the max == min branch above sets hue and
                        // saturation to 0 instead of reaching this division.
                        saturation = delta / (1.0F - Math.abs(lightness * 2.0F - 1.0F));
                    }
                    // Converts sixths to degrees and folds the value into one turn. The % can
                    // still leave a negative angle, which the next step lifts into 0..360.
                    float degrees = hue * 60.0F % 360.0F;
                    if (degrees < 0.0F) {
                        degrees += 360.0F;
                    }
                    // Clamps keep the HSL triple inside its ranges despite float rounding: hue
                    // 0..360, saturation and lightness 0..1.
                    hsl[0] = degrees < 0.0F ? 0.0F : Math.min(degrees, 360.0F);
                    hsl[1] = saturation < 0.0F ? 0.0F : Math.min(saturation, 1.0F);
                    float clampedLightness;
                    if (lightness < 0.0F) {
                        clampedLightness = 0.0F;
                    } else {
                        clampedLightness = Math.min(lightness, 1.0F);
                    }
                    hsl[2] = clampedLightness;
                    // Moves lightness 0.1 toward the middle. Dark colours get lighter and light
                    // colours get darker, so a type 2 row always differs from a plain menu row.
                    // Example: lightness 0.5 counts as light and drops to 0.4, while 0.3 rises to
                    // 0.4.
                    if (clampedLightness < 0.5F) {
                        hsl[2] = Math.min(1.0F, clampedLightness + 0.1F);
                    } else {
                        hsl[2] = Math.max(0.0F, clampedLightness - 0.1F);
                    }
                    float h = hsl[0];
                    float s = hsl[1];
                    float l = hsl[2];
                    // HSL back to RGB. chroma is the spread between the largest and smallest
                    // channel, m lifts all channels to the target lightness, and x is the middle
                    // channel for the hue's position inside its 60-degree sector.
                    float chroma = (1.0F - Math.abs(l * 2.0F - 1.0F)) * s;
                    float m = l - 0.5F * chroma;
                    float x = (1.0F - Math.abs(h / 60.0F % 2.0F - 1.0F)) * chroma;
                    int greenValue;
                    int redValue;
                    int blueValue;
                    // Sector index from the hue: 0 to 5 for 0 up to just under 360 degrees. Case 6
                    // covers a hue of exactly 360. There x is 0, so the case 5 formula gives the
                    // same colour as hue 0.
                    switch ((int) h / 60) {
                        case 0:
                            redValue = Math.round((chroma + m) * 255.0F);
                            greenValue = Math.round((x + m) * 255.0F);
                            blueValue = Math.round(m * 255.0F);
                            break;
                        case 1:
                            redValue = Math.round((x + m) * 255.0F);
                            greenValue = Math.round((chroma + m) * 255.0F);
                            blueValue = Math.round(m * 255.0F);
                            break;
                        case 2:
                            redValue = Math.round(m * 255.0F);
                            greenValue = Math.round((chroma + m) * 255.0F);
                            blueValue = Math.round((x + m) * 255.0F);
                            break;
                        case 3:
                            redValue = Math.round(m * 255.0F);
                            greenValue = Math.round((x + m) * 255.0F);
                            blueValue = Math.round((chroma + m) * 255.0F);
                            break;
                        case 4:
                            redValue = Math.round((x + m) * 255.0F);
                            greenValue = Math.round(m * 255.0F);
                            blueValue = Math.round((chroma + m) * 255.0F);
                            break;
                        case 5:
                        case 6:
                            redValue = Math.round((chroma + m) * 255.0F);
                            greenValue = Math.round(m * 255.0F);
                            blueValue = Math.round((x + m) * 255.0F);
                            break;
                        default:
                            greenValue = 0;
                            redValue = 0;
                            blueValue = 0;
                            break;
                    }
                    // Worked example: menu colour pure red 255,0,0 has hue 0, saturation 1 and
                    // lightness 0.5. Lightness drops to 0.4, chroma becomes 0.8 and m becomes 0,
                    // so case 0 yields 204,0,0 and the row is a darker red. Each channel passes
                    // through ColorUtils.clampChannel before packing.
                    item.applyColor(Color.rgb(ColorUtils.clampChannel(redValue), ColorUtils.clampChannel(greenValue),
                            ColorUtils.clampChannel(blueValue)));
                }
            }
        }
        // Light menu, a channel sum above 364.8: widget holder texts, labels of visible items that
        // are not type 1 or 2, every visible item's divider and all input fields turn black, and
        // dialogs use the light Material alert theme. Example: menu 150,150,150 sums to 450, so
        // this branch runs.
        if (zenbetro.menuBrightness > 364.79999999999995) {
            int holderCount = zenbetro.widgetHolders.size();
            for (int index = 0; index < holderCount; index++) {
                ((ClockWidgetHolder) zenbetro.widgetHolders.get(index)).textView.setTextColor(-16777216);
            }
            int count = zenbetro.clockItems.size();
            for (int index = 0; index < count; index++) {
                ClockItem item = (ClockItem) zenbetro.clockItems.get(index);
                if (!item.hidden) {
                    // Types 1 and 2 are skipped here because their labels follow the button
                    // brightness, handled in the next block.
                    if (item.type != 1 && item.type != 2) {
                        item.label.setTextColor(-16777216);
                    }
                    item.divider.setBackgroundColor(-16777216);
                }
            }
            int inputCount = zenbetro.inputItems.size();
            for (int index = 0; index < inputCount; index++) {
                ((InputField) zenbetro.inputItems.get(index)).editText.setTextColor(-16777216);
            }
            // dialogTheme is only stored. Dialogs built after this call pick it up; dialogs
            // already open keep their theme.
            zenbetro.dialogTheme = android.R.style.Theme_Material_Light_Dialog_Alert;
        } else {
            // Dark menu, a sum of 364.8 or less: the same views get white text and dividers, and
            // dialogs use the device default alert theme.
            int holderCount = zenbetro.widgetHolders.size();
            for (int index = 0; index < holderCount; index++) {
                ((ClockWidgetHolder) zenbetro.widgetHolders.get(index)).textView.setTextColor(-1);
            }
            int count = zenbetro.clockItems.size();
            for (int index = 0; index < count; index++) {
                ClockItem item = (ClockItem) zenbetro.clockItems.get(index);
                if (!item.hidden) {
                    if (item.type != 1 && item.type != 2) {
                        item.label.setTextColor(-1);
                    }
                    item.divider.setBackgroundColor(-1);
                }
            }
            int inputCount = zenbetro.inputItems.size();
            for (int index = 0; index < inputCount; index++) {
                ((InputField) zenbetro.inputItems.get(index)).editText.setTextColor(-1);
            }
            zenbetro.dialogTheme = android.R.style.Theme_DeviceDefault_Dialog_Alert;
        }
        // Labels on button-coloured rows follow the button brightness instead: black on light
        // buttons, white on dark ones. This covers items of type 1 or 2 and any item whose
        // parentItem has type 1. The continue skips every other item, which keeps the colour the
        // menu block gave it.
        if (zenbetro.buttonBrightness > 364.79999999999995) {
            int count = zenbetro.clockItems.size();
            for (int index = 0; index < count; index++) {
                ClockItem item = (ClockItem) zenbetro.clockItems.get(index);
                if (!item.hidden) {
                    if (item.type != 1 && item.type != 2) {
                        // A child of a type 1 item sits on the button colour, so its label is
                        // coloured like the parent's even though its own type is neither 1 nor 2.
                        ClockItem parent = item.parentItem;
                        if (parent == null || parent.type != 1) {
                            continue;
                        }
                    }
                    item.label.setTextColor(-16777216);
                }
            }
        } else {
            int count = zenbetro.clockItems.size();
            for (int index = 0; index < count; index++) {
                ClockItem item = (ClockItem) zenbetro.clockItems.get(index);
                if (!item.hidden) {
                    if (item.type != 1 && item.type != 2) {
                        ClockItem parent = item.parentItem;
                        if (parent == null || parent.type != 1) {
                            continue;
                        }
                    }
                    item.label.setTextColor(-1);
                }
            }
        }
        // Icon tints are set from the brightness values settled above. After that, each visible
        // item's refresh runs and every picker pair updates its visibility, in that order.
        applyIconTints(context);
        int refreshCount = zenbetro.clockItems.size();
        for (int index = 0; index < refreshCount; index++) {
            ClockItem item = (ClockItem) zenbetro.clockItems.get(index);
            if (!item.hidden) {
                item.refresh();
            }
        }
        // Picker pairs are not filtered by any hidden state; every pair in the list recomputes its
        // visibility.
        Iterator iterator = zenbetro.pickerPairs.iterator();
        while (iterator.hasNext()) {
            ((PickerPair) iterator.next()).updateVisibility();
        }
        // One swatch per colour slot. Slot k reads the four entries starting at 4k as alpha, red,
        // green, blue, so the 31 slots use entries 0 to 123. Each swatch gets a fresh rounded
        // rectangle, and a swatch view that has not been created is skipped.
        for (int slot = 0; slot < 31; slot++) {
            ClockSettings current = zenbetro.settings;
            int[] colors = current.colors;
            // Example: slot 4 reads entries 16 to 19, the menu colour, and slot 28 reads 112 to
            // 115, the index colour that updateClockColorFilter uses.
            int offset = slot << 2;
            int alpha = colors[offset];
            int redIndex = offset + 1;
            int red = colors[redIndex];
            int greenIndex = offset + 2;
            int green = colors[greenIndex];
            int blueIndex = offset + 3;
            int argb = Color.argb(alpha, red, green, colors[blueIndex]);
            GradientDrawable drawable = new GradientDrawable();
            // Shape 0 is GradientDrawable.RECTANGLE; the 12 px corner radius rounds it.
            drawable.setShape(0);
            drawable.setColor(argb);
            drawable.setCornerRadius(12.0F);
            if (current.colors[redIndex] + current.colors[greenIndex] + current.colors[blueIndex] > 500) {
                drawable.setStroke(2, -3355444);
            } else {
                drawable.setStroke(1, 855638015);
            }
            drawable.setColor(Color.argb(current.colors[offset], current.colors[redIndex], current.colors[greenIndex],
                    current.colors[blueIndex]));
            // This later setStroke is the one the swatch keeps: 1 px black around light colours
            // (channel sum above 364.8) and 1 px white around dark ones. Example: slot colour
            // 100,100,100 sums to 300 and gets a white outline.
            if (current.colors[redIndex] + current.colors[greenIndex] + current.colors[blueIndex] > 364.79999999999995) {
                drawable.setStroke(1, -16777216);
            } else {
                drawable.setStroke(1, -1);
            }
            // Each slot maps to its own zenbetro.colorSwatch field. A slot number above 30 would
            // fall to default and be ignored.
            switch (slot) {
                case 0: {
                    View view = zenbetro.colorSwatch0;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 1: {
                    View view = zenbetro.colorSwatch1;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 2: {
                    View view = zenbetro.colorSwatch2;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 3: {
                    View view = zenbetro.colorSwatch3;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 4: {
                    View view = zenbetro.colorSwatch4;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 5: {
                    View view = zenbetro.colorSwatch5;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 6: {
                    View view = zenbetro.colorSwatch6;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 7: {
                    View view = zenbetro.colorSwatch7;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 8: {
                    View view = zenbetro.colorSwatch8;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 9: {
                    View view = zenbetro.colorSwatch9;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 10: {
                    View view = zenbetro.colorSwatch10;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 11: {
                    View view = zenbetro.colorSwatch11;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 12: {
                    View view = zenbetro.colorSwatch12;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 13: {
                    View view = zenbetro.colorSwatch13;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 14: {
                    View view = zenbetro.colorSwatch14;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 15: {
                    View view = zenbetro.colorSwatch15;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 16: {
                    View view = zenbetro.colorSwatch16;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 17: {
                    View view = zenbetro.colorSwatch17;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 18: {
                    View view = zenbetro.colorSwatch18;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 19: {
                    View view = zenbetro.colorSwatch19;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 20: {
                    View view = zenbetro.colorSwatch20;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 21: {
                    View view = zenbetro.colorSwatch21;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 22: {
                    View view = zenbetro.colorSwatch22;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 23: {
                    View view = zenbetro.colorSwatch23;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 24: {
                    View view = zenbetro.colorSwatch24;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 25: {
                    View view = zenbetro.colorSwatch25;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 26: {
                    View view = zenbetro.colorSwatch26;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 27: {
                    View view = zenbetro.colorSwatch27;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 28: {
                    View view = zenbetro.colorSwatch28;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 29: {
                    View view = zenbetro.colorSwatch29;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                case 30: {
                    View view = zenbetro.colorSwatch30;
                    if (view != null) {
                        view.setBackground(drawable);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Background preview: the widget background (entries 0 to 3) is shown opaque, with its
        // transparency folded into the shade. The shade moves by 255 minus the alpha, and the
        // widget text colour in entries 5 to 7 sets the direction.
        int[] colors = zenbetro.settings.colors;
        int red = colors[1];
        int green = colors[2];
        int blue = colors[3];
        int transparency = 255 - colors[0];
        // Light text (sum above 364.8) darkens the preview by the transparency, and dark text
        // lightens it, with each channel clamped to 0..255. Example: background 100,100,100 at
        // alpha 155 gives a transparency of 100. With white text the preview becomes 0,0,0; with
        // black text it becomes 200,200,200.
        if (colors[5] + colors[6] + colors[7] > 364.79999999999995) {
            int darkRed = red - transparency;
            int darkGreen = green - transparency;
            int darkBlue = blue - transparency;
            int clampedRed = darkRed < 0 ? 0 : darkRed;
            int clampedGreen = darkGreen < 0 ? 0 : darkGreen;
            int clampedBlue = darkBlue < 0 ? 0 : darkBlue;
            // backgroundPreviewItem is used without a null check, so it must exist before this
            // method runs.
            zenbetro.backgroundPreviewItem.applyColor(Color.argb(255, clampedRed, clampedGreen, clampedBlue));
        } else {
            int lightRed = red + transparency;
            int lightGreen = green + transparency;
            int lightBlue = blue + transparency;
            int clampedRed = lightRed > 255 ? 255 : lightRed;
            int clampedGreen = lightGreen > 255 ? 255 : lightGreen;
            int clampedBlue = lightBlue > 255 ? 255 : lightBlue;
            zenbetro.backgroundPreviewItem.applyColor(Color.argb(255, clampedRed, clampedGreen, clampedBlue));
        }
        // Widget holders of kind 3 get the button text colour from entries 12 to 15. This
        // overrides the black or white they were given above.
        Iterator holderIterator = zenbetro.widgetHolders.iterator();
        while (holderIterator.hasNext()) {
            ClockWidgetHolder holder = (ClockWidgetHolder) holderIterator.next();
            if (holder.kind == 3) {
                TextView textView = holder.textView;
                int[] textColors = zenbetro.settings.colors;
                textView.setTextColor(Color.argb(textColors[12], textColors[13], textColors[14], textColors[15]));
            }
        }
        // These four buttons are dereferenced directly, so all of them must exist when this runs.
        // Their tint is the button colour itself, not the brightness-based black or white.
        zenbetro.closeButton.setBackgroundTintList(ColorStateList.valueOf(zenbetro.buttonColor));
        zenbetro.toggleButton.setBackgroundTintList(ColorStateList.valueOf(zenbetro.buttonColor));
        zenbetro.searchButton.setBackgroundTintList(ColorStateList.valueOf(zenbetro.buttonColor));
        zenbetro.floatingMenuButton.setBackgroundTintList(ColorStateList.valueOf(zenbetro.buttonColor));
        zenbetro.themeApplied = true;
    }

    /**
     * At most one wake lock is held. If one is already stored, nothing happens. Flags 805306378
     * are ACQUIRE_CAUSES_WAKEUP | ON_AFTER_RELEASE | SCREEN_BRIGHT_WAKE_LOCK (0x10000000 |
     * 0x20000000 | 0xA), so the screen comes on bright. The 600000 ms timeout releases it after 10
     * minutes. The field stays set after that, so later calls acquire nothing until
     * zenbetro.wakeLock is cleared.
     */
    public static void acquireWakeLock(zenbetro activity) {
        if (zenbetro.wakeLock != null) {
            return;
        }
        Object systemService = activity.getSystemService("power");
        PowerManager.WakeLock wakeLock = ((PowerManager) systemService).newWakeLock(805306378, "hello");
        zenbetro.wakeLock = wakeLock;
        wakeLock.acquire(600000L);
    }

    /**
     * Exact alarms need a permission check only from API 31. Earlier releases report true without
     * asking AlarmManager.
     */
    public static boolean canScheduleExactAlarms(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            Object systemService = context.getSystemService("alarm");
            return ((AlarmManager) systemService).canScheduleExactAlarms();
        }
        return true;
    }

    /**
     * Asks AppOpsManager about the usage-stats operation for this app's uid and package. API 29
     * and later go through AppOpsCompat.checkUsageStatsOp; earlier releases use checkOpNoThrow
     * with the string name of the operation.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService("appops");
        // Only mode 0, AppOpsManager.MODE_ALLOWED, counts as granted. Ignored, errored and default
        // modes all give false.
        return (Build.VERSION.SDK_INT >= 29
                ? AppOpsCompat.checkUsageStatsOp(manager, android.os.Process.myUid(), context.getPackageName())
                : manager.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(),
                context.getPackageName())) == 0;
    }

    /**
     * Builds a readable place name for a time zone id. The order of preference is a string
     * resource named after the place, then the ICU exemplar city for the current locale, then the
     * name derived from the id or given by the caller. When cityName is not null, it replaces the
     * name taken from the id.
     */
    public static String getTimeZoneDisplayName(Context context, String id, String cityName) {
        String displayName;
        if (cityName == null) {
            // 47 is the character '/', and the last path segment is the place. America/New_York
            // yields New_York; an id with no slash is used whole.
            int lastSlash = id.lastIndexOf(47, id.length() - 1);
            String lastPart;
            if (lastSlash == -1) {
                lastPart = id;
            } else {
                lastPart = id.substring(lastSlash + 1, id.length());
            }
            // Underscores become spaces for display and turn back into underscores for the
            // resource key. So New York looks up a string named New_York.
            displayName = lastPart.replace('_', ' ');
        } else {
            displayName = cityName;
        }
        String key = displayName.replace(' ', '_');
        String localized = getStringResourceByName(context, key);
        // getStringResourceByName answers the literal Unknown when nothing matches, so that text
        // counts as a miss, just like an empty string.
        if (localized.length() > 0 && !localized.equals("Unknown")) {
            return localized;
        }
        try {
            // ICU exemplar names are localized for the default locale. Some ids have no exemplar
            // of their own, so the canonical id is tried as a second lookup.
            TimeZoneNames names = TimeZoneNames.getInstance(Locale.getDefault());
            String exemplarLocationName = names.getExemplarLocationName(id);
            if (exemplarLocationName == null || exemplarLocationName.length() == 0) {
                String canonicalId = TimeZone.getCanonicalID(id);
                if (canonicalId != null) {
                    exemplarLocationName = names.getExemplarLocationName(canonicalId);
                }
            }
            if (exemplarLocationName != null && exemplarLocationName.length() != 0) {
                // With a caller-supplied cityName, the localized exemplar is used only if the
                // English exemplar for the id equals that cityName; otherwise the caller's name is
                // returned unchanged. Without cityName, a found exemplar is returned.
                if (cityName != null && !MiscUtils.objectEquals(
                        TimeZoneNames.getInstance(Locale.ENGLISH).getExemplarLocationName(id), cityName)) {
                    return displayName;
                }
                return exemplarLocationName;
            }
        } catch (Exception ignored) {
        }
        // Reached when ICU has no name or throws. Every return path gives a non-null string.
        return displayName;
    }

    /**
     * Looks up a string by resource name. A non-empty entry in zenbetro.stringOverrides wins,
     * and an empty override is ignored. Returns the literal "Unknown" when there is no such
     * resource or reading it fails, never null. Callers test for that text.
     */
    public static String getStringResourceByName(Context context, String name) {
        String override = (String) zenbetro.stringOverrides.get(name);
        if (override != null) {
            if (override.length() <= 0) {
                override = null;
            }
            if (override != null) {
                return override;
            }
        }
        String packageName = context.getPackageName();
        // getIdentifier answers 0 for an unknown name, so only positive ids are read.
        int identifier = context.getResources().getIdentifier(name, "string", packageName);
        if (identifier > 0) {
            try {
                return context.getResources().getString(identifier);
            } catch (Exception ignored) {
                return "Unknown";
            }
        }
        return "Unknown";
    }

    /**
     * Returns the package most recently moved to the foreground within the last five minutes,
     * judged from UsageStatsManager events. Reading those events needs the usage-stats access that
     * hasUsageStatsPermission reports on.
     */
    public static String getForegroundAppPackage(OnLock_Service service) {
        UsageStatsManager manager = (UsageStatsManager) service.getSystemService("usagestats");
        long now = System.currentTimeMillis();
        LongSparseArray<String> packages = new LongSparseArray<>();
        // 300000 ms is five minutes, so the window runs from five minutes ago up to now.
        UsageEvents events = manager.queryEvents(now - 300000L, now);
        long latest = 0L;
        while (events.hasNextEvent()) {
            // A fresh Event object for each step, which getNextEvent then fills.
            UsageEvents.Event event = new UsageEvents.Event();
            events.getNextEvent(event);
            // Event type 1 marks a move to the foreground; other event types are skipped.
            if (Build.VERSION.SDK_INT >= 29 ? event.getEventType() == 1 : event.getEventType() == 1) {
                // Keyed by timestamp, so of two events in the same millisecond only the one read
                // later is kept. latest tracks the newest key seen.
                packages.put(event.getTimeStamp(), event.getPackageName());
                if (event.getTimeStamp() > latest) {
                    latest = event.getTimeStamp();
                }
            }
        }
        // With no foreground event, latest stays 0 and the default empty string is returned,
        // unless some event was stamped exactly 0.
        return packages.get(latest, "");
    }

    /**
     * Dark means a menu channel sum of 364.8 or less. Example: grey 120,120,120 sums to 360 and
     * counts as dark; 122,122,122 sums to 366 and counts as light.
     */
    public static boolean isDarkTheme() {
        return zenbetro.menuBrightness <= 364.79999999999995;
    }

    /**
     * Reads a settings XML stream into zenbetro.settings. A value is applied when its element
     * closes, using the text seen since that element opened. Returns true only when the whole
     * document was read. On any exception it returns false, but fields assigned before the failure
     * keep their new values and settingsLoaded stays false.
     */
    public static boolean parseSettingsXml(XmlPullParser parser, int settingsSource) {
        // Refuses while settingsLoaded is true, so a second load needs that flag cleared first, as
        // handleUnlock does.
        if (zenbetro.settingsLoaded) {
            return false;
        }
        // Recorded before parsing, so it names the last attempted source even when this parse
        // fails.
        zenbetro.settingsSource = settingsSource;
        try {
            // Pull loop over event types. A start tag (2) clears text, a text event (4) stores it,
            // an end tag (3) applies the text to the field named by the tag, and end of document
            // (1) stops the loop. An element with no text therefore applies the empty string.
            int eventType = parser.getEventType();
            int version = 1;
            String text = "";
            for (; eventType != 1; eventType = parser.next()) {
                if (eventType != 2) {
                    // Values that the m_bShowVolume and m_bBattery cases write. They are recreated
                    // for each event, so each of those cases starts from 4 and 3.
                    int volumeShown = 4;
                    int batteryShown = 3;
                    if (eventType == 3) {
                        String name = parser.getName();
                        switch (name) {
                            case "m_bNotShowonlyonlockscreen":
                                // Boolean elements use Boolean.parseBoolean: only the text true,
                                // in any case, gives true. Empty or any other text gives false
                                // without throwing.
                                zenbetro.settings.hideOnLockScreenOnly = Boolean.parseBoolean(text);
                                continue;
                            case "m_sCustomMinutes": {
                                // The two-character marker backslash-e stands for an empty string;
                                // saveSettings writes it for every empty string field. A stored
                                // value that is literally backslash-e therefore loads as empty.
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.customMinutes = "";
                                    continue;
                                }
                                // From version 2 on, strings are taken as written. version starts
                                // at 1 and changes only when the nVersion element closes, so
                                // string elements that close before it are read as version 1.
                                // saveSettings writes nVersion first.
                                if (version >= 2) {
                                    zenbetro.settings.customMinutes = text;
                                    continue;
                                }
                                // Version 1 strings were URL-encoded: they are decoded once, and
                                // again if a percent sign remains. Example: %2541 decodes to %41
                                // and then to A. A failing second decode keeps the first result,
                                // but a failing first decode ends the whole parse with false.
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.customMinutes = decoded;
                                continue;
                            }
                            case "m_b1line":
                                zenbetro.settings.oneLine = Boolean.parseBoolean(text);
                                continue;
                            case "m_bDbclk":
                                zenbetro.settings.doubleClick = Boolean.parseBoolean(text);
                                continue;
                            case "m_nUITextSize":
                                // Integer elements throw NumberFormatException on empty or
                                // non-numeric text. That ends the whole parse with false, and
                                // fields set before it keep their new values.
                                zenbetro.settings.uiTextSize = Integer.parseInt(text);
                                continue;
                            case "m_nTimerMinutes":
                                zenbetro.settings.timerMinutes = Integer.parseInt(text);
                                continue;
                            case "m_nAnalogPosX":
                                zenbetro.settings.analogPosX = Integer.parseInt(text);
                                continue;
                            case "m_nAnalogPosY":
                                zenbetro.settings.analogPosY = Integer.parseInt(text);
                                continue;
                            case "m_bSameTextSize":
                                zenbetro.settings.sameTextSize = Boolean.parseBoolean(text);
                                continue;
                            case "m_nPosYProgress":
                                zenbetro.settings.posYProgress = Integer.parseInt(text);
                                continue;
                            case "m_nFontSize1":
                                // m_nFontSize1 and m_nSize1 both feed timeSize, and m_nFontSize2
                                // and m_nSize2 both feed size2. Whichever element closes last
                                // wins. saveSettings writes only the m_nSize names.
                                zenbetro.settings.timeSize = Integer.parseInt(text);
                                continue;
                            case "m_nFontSize2":
                                zenbetro.settings.size2 = Integer.parseInt(text);
                                continue;
                            case "m_nFontStyle":
                                zenbetro.settings.fontStyle = Integer.parseInt(text);
                                continue;
                            case "m_nDATEX":
                                zenbetro.settings.dateX = Integer.parseInt(text);
                                continue;
                            case "m_nDATEY":
                                zenbetro.settings.dateY = Integer.parseInt(text);
                                continue;
                            case "m_nLunar":
                                zenbetro.settings.lunar = Integer.parseInt(text);
                                continue;
                            case "m_nSize1":
                                zenbetro.settings.timeSize = Integer.parseInt(text);
                                continue;
                            case "m_nSize2":
                                zenbetro.settings.size2 = Integer.parseInt(text);
                                continue;
                            case "m_nShadowSize":
                                zenbetro.settings.shadowSize = Integer.parseInt(text);
                                continue;
                            case "m_bHideStatusAll":
                                zenbetro.settings.hideStatusAll = Boolean.parseBoolean(text);
                                continue;
                            case "m_bOnAnalog2":
                                zenbetro.settings.onAnalog2 = Boolean.parseBoolean(text);
                                continue;
                            case "m_bDragmove":
                                zenbetro.settings.dragMove = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLandPosXVolume":
                                zenbetro.settings.landPosXVolume = Integer.parseInt(text);
                                continue;
                            case "m_sTimeZoneTopId": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.timeZoneTopId = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.timeZoneTopId = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.timeZoneTopId = decoded;
                                continue;
                            }
                            case "m_nShakeSensitivity":
                                zenbetro.settings.shakeSensitivity = Integer.parseInt(text);
                                continue;
                            case "m_bBatteryTemperature":
                                zenbetro.settings.batteryTemperature = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLandPosYAnalog2":
                                zenbetro.settings.landPosYAnalog2 = Integer.parseInt(text);
                                continue;
                            case "m_nBlurSize":
                                zenbetro.settings.blurSize = Integer.parseInt(text);
                                continue;
                            case "m_nPosYVolume":
                                zenbetro.settings.posYVolume = Integer.parseInt(text);
                                continue;
                            case "m_nAppIconColor":
                                zenbetro.settings.appIconColor = Integer.parseInt(text);
                                continue;
                            case "m_bNoLimit":
                                // Element names do not always match field names: m_bNoLimit feeds
                                // allowOffscreen. saveSettings writes the field back under the
                                // same element name, so the pair round-trips.
                                zenbetro.settings.allowOffscreen = Boolean.parseBoolean(text);
                                continue;
                            case "m_bOnZenbeTro":
                                zenbetro.settings.onZenbeTro = Boolean.parseBoolean(text);
                                continue;
                            case "m_nTimerStopRemain":
                                // Timer values are longs read with Long.parseLong. The same
                                // empty-text rule as for integers applies.
                                zenbetro.settings.timerStopRemain = Long.parseLong(text);
                                continue;
                            case "m_sItemListEdge": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.itemListEdge = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    ClockSettings settings = zenbetro.settings;
                                    settings.itemListEdge = text;
                                    // A non-empty value is passed to parseItemListEdge right after
                                    // it is stored. The empty-marker branch stores an empty string
                                    // without that call.
                                    settings.parseItemListEdge();
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                ClockSettings settings = zenbetro.settings;
                                settings.itemListEdge = decoded;
                                settings.parseItemListEdge();
                                continue;
                            }
                            case "m_sCustomSeconds": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.customSeconds = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.customSeconds = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.customSeconds = decoded;
                                continue;
                            }
                            case "m_bSaveEdgeApp":
                                zenbetro.settings.saveEdgeApp = Boolean.parseBoolean(text);
                                continue;
                            case "m_sCustomSystemFont": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    // This field goes through setCustomSystemFont rather than a
                                    // plain assignment, including for the empty marker.
                                    zenbetro.settings.setCustomSystemFont("");
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.setCustomSystemFont(text);
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.setCustomSystemFont(decoded);
                                continue;
                            }
                            case "m_bShowEdge":
                                zenbetro.settings.showEdge = Boolean.parseBoolean(text);
                                continue;
                            case "m_nClockSize":
                                // m_nClockSize feeds dialScale; saveSettings writes dialScale back
                                // under this same name.
                                zenbetro.settings.dialScale = Integer.parseInt(text);
                                continue;
                            case "m_bOnX":
                                zenbetro.settings.onX = Boolean.parseBoolean(text);
                                continue;
                            case "m_bEdgebar":
                                zenbetro.settings.edgebar = Boolean.parseBoolean(text);
                                continue;
                            case "nMonth":
                                zenbetro.settings.month = Integer.parseInt(text);
                                continue;
                            case "m_nClockTotalSize":
                                zenbetro.settings.clockTotalSize = Integer.parseInt(text);
                                continue;
                            case "m_nProgressSize":
                                zenbetro.settings.progressSize = Integer.parseInt(text);
                                continue;
                            case "m_nTimerSeconds":
                                zenbetro.settings.timerSeconds = Integer.parseInt(text);
                                continue;
                            case "m_bSeperateClose":
                                // m_bSeperateClose and m_bSeperateCloseButton both set
                                // separateClose, and the later one in the file wins. saveSettings
                                // writes only m_bSeperateClose.
                                zenbetro.settings.separateClose = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLandPosYBattery":
                                zenbetro.settings.landPosYBattery = Integer.parseInt(text);
                                continue;
                            case "widget_bg_a":
                                // The four widget_bg elements fill colors 0 to 3 as alpha, red,
                                // green, blue. widget_text, bt_bg and bt_text fill 4 to 7, 8 to 11
                                // and 12 to 15 in the same order. Higher entries use m_nSettings
                                // names, matched by the fallback loop after the switch.
                                zenbetro.settings.colors[0] = Integer.parseInt(text);
                                continue;
                            case "widget_bg_b":
                                zenbetro.settings.colors[3] = Integer.parseInt(text);
                                continue;
                            case "widget_bg_g":
                                zenbetro.settings.colors[2] = Integer.parseInt(text);
                                continue;
                            case "widget_bg_r":
                                zenbetro.settings.colors[1] = Integer.parseInt(text);
                                continue;
                            case "m_bMoveLock":
                                zenbetro.settings.positionLocked = Boolean.parseBoolean(text);
                                continue;
                            case "m_nEdgeclockPosY":
                                zenbetro.settings.edgeClockPosY = Integer.parseInt(text);
                                continue;
                            case "m_nEdge1Height":
                                zenbetro.settings.edge1Height = Integer.parseInt(text);
                                continue;
                            case "m_bExcludethishide":
                                zenbetro.settings.excludeThisHide = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLongclkHide":
                                zenbetro.settings.longClickHide = Integer.parseInt(text);
                                continue;
                            case "m_bEnglish":
                                zenbetro.settings.forceEnglish = Boolean.parseBoolean(text);
                                continue;
                            case "nTimeZonePos":
                                zenbetro.settings.timeZonePos = Integer.parseInt(text);
                                continue;
                            case "m_nLandPosYVolume":
                                zenbetro.settings.landPosYVolume = Integer.parseInt(text);
                                continue;
                            case "m_bFahrenhiet":
                                zenbetro.settings.fahrenheit = Boolean.parseBoolean(text);
                                continue;
                            case "m_nAllPosY":
                                // m_nAllPosY feeds verticalOffset, and m_bMoveLock above feeds
                                // positionLocked. Both names are written back unchanged by
                                // saveSettings.
                                zenbetro.settings.verticalOffset = Integer.parseInt(text);
                                continue;
                            case "m_nBatterySize":
                                zenbetro.settings.batterySize = Integer.parseInt(text);
                                continue;
                            case "m_bLongHideAll":
                                zenbetro.settings.longHideAll = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLandPosXProgress":
                                zenbetro.settings.landPosXProgress = Integer.parseInt(text);
                                continue;
                            case "m_sBatterySound": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.batterySoundPath = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.batterySoundPath = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.batterySoundPath = decoded;
                                continue;
                            }
                            case "m_bShowonlyonlockscreen":
                                zenbetro.settings.showOnlyOnLockScreen = Boolean.parseBoolean(text);
                                continue;
                            case "m_nStatusSize":
                                zenbetro.settings.statusSize = Integer.parseInt(text);
                                continue;
                            case "m_bOnAnalogDate":
                                zenbetro.settings.showAnalogDate = Boolean.parseBoolean(text);
                                continue;
                            case "m_nTimeAdjust":
                                zenbetro.settings.timeAdjust = Integer.parseInt(text);
                                continue;
                            case "m_sCustom": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.timePattern = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.timePattern = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.timePattern = decoded;
                                continue;
                            }
                            case "m_nLandClosePosX":
                                zenbetro.settings.landClosePosX = Integer.parseInt(text);
                                continue;
                            case "m_nLandClosePosY":
                                zenbetro.settings.landClosePosY = Integer.parseInt(text);
                                continue;
                            case "m_nPosXAnalog2":
                                zenbetro.settings.posXAnalog2 = Integer.parseInt(text);
                                continue;
                            case "m_nSystemFontStyle":
                                zenbetro.settings.systemFontStyle = Integer.parseInt(text);
                                continue;
                            case "m_sItemList": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.itemList = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    ClockSettings settings = zenbetro.settings;
                                    settings.itemList = text;
                                    // itemList follows the same pattern as itemListEdge: a
                                    // non-empty value is parsed at once, here with parseItemList.
                                    settings.parseItemList();
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                ClockSettings settings = zenbetro.settings;
                                settings.itemList = decoded;
                                settings.parseItemList();
                                continue;
                            }
                            case "nBattery":
                                zenbetro.settings.battery = Integer.parseInt(text);
                                continue;
                            case "m_sPassword": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.password = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.password = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.password = decoded;
                                continue;
                            }
                            case "m_bRecentShow":
                                zenbetro.settings.recentShow = Boolean.parseBoolean(text);
                                continue;
                            case "m_bHidelandscape":
                                zenbetro.settings.hideLandscape = Boolean.parseBoolean(text);
                                continue;
                            case "m_nTimePosX1":
                                // m_nTimePosX1 and the shorter m_nTimePosX both set timePosX1, as
                                // m_nTimePosY1 and m_nTimePosY do for timePosY1. saveSettings
                                // writes only the names ending in 1.
                                zenbetro.settings.timePosX1 = Integer.parseInt(text);
                                continue;
                            case "m_nTimePosX2":
                                zenbetro.settings.timePosX2 = Integer.parseInt(text);
                                continue;
                            case "m_nTimePosY1":
                                zenbetro.settings.timePosY1 = Integer.parseInt(text);
                                continue;
                            case "m_nTimePosY2":
                                zenbetro.settings.timePosY2 = Integer.parseInt(text);
                                continue;
                            case "nCurrSelMinute":
                                zenbetro.settings.selectedMinute = Integer.parseInt(text);
                                continue;
                            case "m_nOLEDSize":
                                // m_nOLEDSize feeds shiftRange.
                                zenbetro.settings.shiftRange = Integer.parseInt(text);
                                continue;
                            case "m_bOnlyHomeClock":
                                zenbetro.settings.onlyHomeClock = Boolean.parseBoolean(text);
                                continue;
                            case "m_nHandsThickness":
                                zenbetro.settings.handsThickness = Integer.parseInt(text);
                                continue;
                            case "m_sLockscreenFile": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.lockscreenFile = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.lockscreenFile = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.lockscreenFile = decoded;
                                continue;
                            }
                            case "nDay":
                                zenbetro.settings.day = Integer.parseInt(text);
                                continue;
                            case "m_nHandsLength":
                                zenbetro.settings.handsLength = Integer.parseInt(text);
                                continue;
                            case "m_nDayofweek":
                                // m_nDayofweek feeds the integer dateStyle, while m_bOnDayofweek
                                // further down feeds the boolean showDayOfWeek; they are separate
                                // fields.
                                zenbetro.settings.dateStyle = Integer.parseInt(text);
                                continue;
                            case "m_nEdgeClock":
                                zenbetro.settings.edgeClock = Integer.parseInt(text);
                                continue;
                            case "m_nEdgePos1X":
                                zenbetro.settings.edgePos1X = Integer.parseInt(text);
                                continue;
                            case "m_nEdgePos1Y":
                                zenbetro.settings.edgePos1Y = Integer.parseInt(text);
                                continue;
                            case "m_nPosXProgress":
                                zenbetro.settings.posXProgress = Integer.parseInt(text);
                                continue;
                            case "m_nEdgeWidth":
                                zenbetro.settings.edgeWidth = Integer.parseInt(text);
                                continue;
                            case "m_nSystemTheme":
                                zenbetro.settings.systemTheme = Integer.parseInt(text);
                                continue;
                            case "nYear":
                                zenbetro.settings.year = Integer.parseInt(text);
                                continue;
                            case "nCurrSelSecond":
                                zenbetro.settings.selectedSecond = Integer.parseInt(text);
                                continue;
                            case "m_nLandTimePosX1":
                                zenbetro.settings.landTimePosX1 = Integer.parseInt(text);
                                continue;
                            case "m_nLandTimePosX2":
                                zenbetro.settings.landTimePosX2 = Integer.parseInt(text);
                                continue;
                            case "m_nLandTimePosY1":
                                zenbetro.settings.landTimePosY1 = Integer.parseInt(text);
                                continue;
                            case "m_nLandTimePosY2":
                                zenbetro.settings.landTimePosY2 = Integer.parseInt(text);
                                continue;
                            case "bt_bg_a":
                                zenbetro.settings.colors[8] = Integer.parseInt(text);
                                continue;
                            case "bt_bg_b":
                                zenbetro.settings.colors[11] = Integer.parseInt(text);
                                continue;
                            case "bt_bg_g":
                                zenbetro.settings.colors[10] = Integer.parseInt(text);
                                continue;
                            case "bt_bg_r":
                                zenbetro.settings.colors[9] = Integer.parseInt(text);
                                continue;
                            case "m_nClockBtSize":
                                zenbetro.settings.clockBtSize = Integer.parseInt(text);
                                continue;
                            case "m_bOnDayofweek":
                                zenbetro.settings.showDayOfWeek = Boolean.parseBoolean(text);
                                continue;
                            case "nCurrSelHour":
                                zenbetro.settings.selectedHour = Integer.parseInt(text);
                                continue;
                            case "m_nPosXBattery":
                                zenbetro.settings.posXBattery = Integer.parseInt(text);
                                continue;
                            case "m_bShowVolume": {
                                ClockSettings settings = zenbetro.settings;
                                if (!Boolean.parseBoolean(text)) {
                                    // The boolean m_bShowVolume maps onto the integer volume: true
                                    // stores 4, false stores 0. The integer element nVolume sets
                                    // the same field directly, and whichever closes last wins.
                                    volumeShown = 0;
                                }
                                settings.volume = volumeShown;
                                continue;
                            }
                            case "secondshow":
                                zenbetro.settings.secondMode = Integer.parseInt(text);
                                continue;
                            case "m_sSelectedLanguage": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.selectedLanguage = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.selectedLanguage = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.selectedLanguage = decoded;
                                continue;
                            }
                            case "m_nClockStyle":
                                zenbetro.settings.clockStyle = Integer.parseInt(text);
                                continue;
                            case "m_nClockTheme":
                                zenbetro.settings.clockTheme = Integer.parseInt(text);
                                continue;
                            case "m_nFloatingSize":
                                zenbetro.settings.floatingSize = Integer.parseInt(text);
                                continue;
                            case "nVersion":
                                // Only changes how later string elements are decoded; the number
                                // itself is not stored anywhere.
                                version = Integer.parseInt(text);
                                continue;
                            case "m_sCustomHours": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.customHours = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.customHours = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.customHours = decoded;
                                continue;
                            }
                            case "m_bBattery": {
                                ClockSettings settings = zenbetro.settings;
                                if (!Boolean.parseBoolean(text)) {
                                    // The boolean m_bBattery maps onto the integer battery: true
                                    // stores 3, false stores 0. nBattery sets the same field as an
                                    // integer, and the later element wins.
                                    batteryShown = 0;
                                }
                                settings.battery = batteryShown;
                                continue;
                            }
                            case "m_bVolumePercent":
                                zenbetro.settings.volumePercent = Boolean.parseBoolean(text);
                                continue;
                            case "m_nAnalogTransparency":
                                zenbetro.settings.dialAlpha = Integer.parseInt(text);
                                continue;
                            case "m_nHandsTransparency":
                                zenbetro.settings.handsTransparency = Integer.parseInt(text);
                                continue;
                            case "m_nEdgePosX":
                                zenbetro.settings.edgePosX = Integer.parseInt(text);
                                continue;
                            case "m_nEdgePosY":
                                zenbetro.settings.edgePosY = Integer.parseInt(text);
                                continue;
                            case "m_nHideAllPosX":
                                zenbetro.settings.hideAllPosX = Integer.parseInt(text);
                                continue;
                            case "m_nHideAllPosY":
                                zenbetro.settings.hideAllPosY = Integer.parseInt(text);
                                continue;
                            case "m_sTimeZoneBottomId": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.timeZoneBottomId = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.timeZoneBottomId = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.timeZoneBottomId = decoded;
                                continue;
                            }
                            case "m_bShowBracket":
                                // m_bShowBracket feeds useParentheses; further down, m_nBorderSize
                                // feeds strokeScale and m_bTopBottom feeds swapTimeDate.
                                // saveSettings keeps these element names.
                                zenbetro.settings.useParentheses = Boolean.parseBoolean(text);
                                continue;
                            case "m_nNotiIcon":
                                zenbetro.settings.notificationIcon = Integer.parseInt(text);
                                continue;
                            case "m_nClockAnimation":
                                zenbetro.settings.clockAnimation = Integer.parseInt(text);
                                continue;
                            case "m_nEdge1Width":
                                zenbetro.settings.edge1Width = Integer.parseInt(text);
                                continue;
                            case "m_bSeperateCloseButton":
                                zenbetro.settings.separateClose = Boolean.parseBoolean(text);
                                continue;
                            case "m_nDAYSIZE":
                                zenbetro.settings.daySize = Integer.parseInt(text);
                                continue;
                            case "m_sSearchButton": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.searchButton = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.searchButton = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.searchButton = decoded;
                                continue;
                            }
                            case "m_bLandPos":
                                zenbetro.settings.landscapePositions = Boolean.parseBoolean(text);
                                continue;
                            case "m_bOnTopbar":
                                zenbetro.settings.onTopbar = Boolean.parseBoolean(text);
                                continue;
                            case "m_nDAYX":
                                zenbetro.settings.dayX = Integer.parseInt(text);
                                continue;
                            case "m_nDAYY":
                                zenbetro.settings.dayY = Integer.parseInt(text);
                                continue;
                            case "m_nBatterySound":
                                zenbetro.settings.batterySound = Integer.parseInt(text);
                                continue;
                            case "m_nPlayTime":
                                zenbetro.settings.playTime = Integer.parseInt(text);
                                continue;
                            case "m_bProgressClock":
                                zenbetro.settings.progressClock = Boolean.parseBoolean(text);
                                continue;
                            case "m_sTimeZoneAnalog1Id": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.timeZoneAnalog1Id = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.timeZoneAnalog1Id = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.timeZoneAnalog1Id = decoded;
                                continue;
                            }
                            case "m_sTimeZoneAnalog2Id": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.timeZoneAnalog2Id = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.timeZoneAnalog2Id = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.timeZoneAnalog2Id = decoded;
                                continue;
                            }
                            case "m_nTimerAlarm":
                                zenbetro.settings.timerAlarm = Long.parseLong(text);
                                continue;
                            case "m_nTimerHours":
                                zenbetro.settings.timerHours = Integer.parseInt(text);
                                continue;
                            case "m_nAnalogClosePosX":
                                zenbetro.settings.analogClosePosX = Integer.parseInt(text);
                                continue;
                            case "m_nAnalogClosePosY":
                                zenbetro.settings.analogClosePosY = Integer.parseInt(text);
                                continue;
                            case "m_nLockscreenType":
                                zenbetro.settings.lockscreenType = Integer.parseInt(text);
                                continue;
                            case "m_nLandPosXAnalog2":
                                zenbetro.settings.landPosXAnalog2 = Integer.parseInt(text);
                                continue;
                            case "bt_text_a":
                                zenbetro.settings.colors[12] = Integer.parseInt(text);
                                continue;
                            case "bt_text_b":
                                zenbetro.settings.colors[15] = Integer.parseInt(text);
                                continue;
                            case "bt_text_g":
                                zenbetro.settings.colors[14] = Integer.parseInt(text);
                                continue;
                            case "bt_text_r":
                                zenbetro.settings.colors[13] = Integer.parseInt(text);
                                continue;
                            case "clockstyle":
                                // clockstyle in lower case feeds displayMode, while m_nClockStyle
                                // above feeds clockStyle; they are different fields.
                                zenbetro.settings.displayMode = Integer.parseInt(text);
                                continue;
                            case "m_bDbclkClose":
                                zenbetro.settings.doubleClickClose = Boolean.parseBoolean(text);
                                continue;
                            case "m_nBorderSize":
                                zenbetro.settings.strokeScale = Integer.parseInt(text);
                                continue;
                            case "m_nTimePosX":
                                zenbetro.settings.timePosX1 = Integer.parseInt(text);
                                continue;
                            case "m_nTimePosY":
                                zenbetro.settings.timePosY1 = Integer.parseInt(text);
                                continue;
                            case "m_nProcessclockType":
                                zenbetro.settings.progressClockType = Integer.parseInt(text);
                                continue;
                            case "m_bOnShakeOn":
                                zenbetro.settings.onShakeOn = Boolean.parseBoolean(text);
                                continue;
                            case "m_nEdgeHeight":
                                zenbetro.settings.edgeHeight = Integer.parseInt(text);
                                continue;
                            case "m_bCapital":
                                zenbetro.settings.capital = Boolean.parseBoolean(text);
                                continue;
                            case "nVolume":
                                zenbetro.settings.volume = Integer.parseInt(text);
                                continue;
                            case "m_bOnOffColor":
                                zenbetro.settings.onOffColor = Boolean.parseBoolean(text);
                                continue;
                            case "settings":
                                // The root element's close applies nothing.
                                continue;
                            case "m_bOnlyHome":
                                zenbetro.settings.onlyHome = Boolean.parseBoolean(text);
                                continue;
                            case "m_nPosYAnalog2":
                                zenbetro.settings.posYAnalog2 = Integer.parseInt(text);
                                continue;
                            case "m_bTopBottom":
                                zenbetro.settings.swapTimeDate = Boolean.parseBoolean(text);
                                continue;
                            case "m_sCustom1": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.datePattern = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.datePattern = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.datePattern = decoded;
                                continue;
                            }
                            case "m_sCustom2": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.custom2 = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.custom2 = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.custom2 = decoded;
                                continue;
                            }
                            case "m_sCustomStatus": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.customStatus = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.customStatus = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.customStatus = decoded;
                                continue;
                            }
                            case "m_nDATESIZE":
                                zenbetro.settings.dateSize = Integer.parseInt(text);
                                continue;
                            case "m_bChinese":
                                // m_bChinese feeds forceJapanese, and saveSettings writes the
                                // field back under m_bChinese.
                                zenbetro.settings.forceJapanese = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLandPosXBattery":
                                zenbetro.settings.landPosXBattery = Integer.parseInt(text);
                                continue;
                            case "m_sCustomFont": {
                                if (MiscUtils.objectEquals(text, "\\e")) {
                                    zenbetro.settings.customFont = "";
                                    continue;
                                }
                                if (version >= 2) {
                                    zenbetro.settings.customFont = text;
                                    continue;
                                }
                                String decoded = URLDecoder.decode(text, "UTF-8");
                                if (StringsKt.contains(decoded, "%", false)) {
                                    try {
                                        decoded = URLDecoder.decode(decoded, "UTF-8");
                                    } catch (Exception ignored) {
                                    }
                                }
                                zenbetro.settings.customFont = decoded;
                                continue;
                            }
                            case "m_nLandPosX":
                                zenbetro.settings.landPosX = Integer.parseInt(text);
                                continue;
                            case "m_nLandPosY":
                                zenbetro.settings.landPosY = Integer.parseInt(text);
                                continue;
                            case "m_bShowFloating1":
                                zenbetro.settings.showFloating1 = Boolean.parseBoolean(text);
                                continue;
                            case "m_bShowFloating2":
                                zenbetro.settings.showFloating2 = Boolean.parseBoolean(text);
                                continue;
                            case "m_bShowFloating3":
                                zenbetro.settings.showFloating3 = Boolean.parseBoolean(text);
                                continue;
                            case "m_nAnalogStyle":
                                zenbetro.settings.analogStyle = Integer.parseInt(text);
                                continue;
                            case "m_nLastSize2":
                                zenbetro.settings.lastSize2 = Integer.parseInt(text);
                                continue;
                            case "m_bFirstGlobeUI":
                                zenbetro.settings.firstGlobeUi = Boolean.parseBoolean(text);
                                continue;
                            case "m_bUpsidedown":
                                zenbetro.settings.upsideDown = Boolean.parseBoolean(text);
                                continue;
                            case "m_nLandPosYProgress":
                                zenbetro.settings.landPosYProgress = Integer.parseInt(text);
                                continue;
                            case "m_nLandHideAllPosX":
                                zenbetro.settings.landHideAllPosX = Integer.parseInt(text);
                                continue;
                            case "m_nLandHideAllPosY":
                                zenbetro.settings.landHideAllPosY = Integer.parseInt(text);
                                continue;
                            case "m_nPosXVolume":
                                zenbetro.settings.posXVolume = Integer.parseInt(text);
                                continue;
                            case "nTimeZoneShowType":
                                zenbetro.settings.timeZoneShowType = Integer.parseInt(text);
                                continue;
                            case "m_nPosYBattery":
                                zenbetro.settings.posYBattery = Integer.parseInt(text);
                                continue;
                            case "m_bOnColorDial":
                                zenbetro.settings.onColorDial = Boolean.parseBoolean(text);
                                continue;
                            case "widget_text_a":
                                zenbetro.settings.colors[4] = Integer.parseInt(text);
                                continue;
                            case "widget_text_b":
                                zenbetro.settings.colors[7] = Integer.parseInt(text);
                                continue;
                            case "widget_text_g":
                                zenbetro.settings.colors[6] = Integer.parseInt(text);
                                continue;
                            case "widget_text_r":
                                zenbetro.settings.colors[5] = Integer.parseInt(text);
                                continue;
                            case "m_bKeyboardHide":
                                zenbetro.settings.keyboardHide = Boolean.parseBoolean(text);
                                continue;
                            case "m_nHideAllBtsize":
                                zenbetro.settings.hideAllButtonSize = Integer.parseInt(text);
                                continue;
                            case "m_nFloatingX":
                                zenbetro.settings.floatingX = Integer.parseInt(text);
                                continue;
                            case "m_nFloatingY":
                                zenbetro.settings.floatingY = Integer.parseInt(text);
                                continue;
                            case "m_nVolumeSize":
                                zenbetro.settings.volumeSize = Integer.parseInt(text);
                                continue;
                            case "m_nVolumetype":
                                zenbetro.settings.volumeType = Integer.parseInt(text);
                                continue;
                            case "m_bOnColorHands":
                                zenbetro.settings.onColorHands = Boolean.parseBoolean(text);
                                continue;
                            case "m_bOnColorIndex":
                                zenbetro.settings.onColorIndex = Boolean.parseBoolean(text);
                                continue;
                            case "m_bQuartz":
                                zenbetro.settings.quartz = Boolean.parseBoolean(text);
                                continue;
                            default:
                                break;
                        }
                        // Any other name is checked against m_nSettings16 up to m_nSettings
                        // followed by length minus 1, and a match is stored into that colors
                        // entry. Names outside that range and unknown names are ignored, so a file
                        // written from a longer colors array loses its extra entries on load.
                        int length = zenbetro.settings.colors.length;
                        for (int index = 16; index < length; index++) {
                            if (MiscUtils.objectEquals(name, "m_nSettings" + index)) {
                                zenbetro.settings.colors[index] = Integer.parseInt(text);
                                break;
                            }
                        }
                        continue;
                    }
                    if (eventType == 4) {
                        // The latest text since the last start tag is what the next end tag
                        // applies.
                        text = parser.getText();
                    }
                } else {
                    // Reset on each start tag, so an element's value never carries over from a
                    // sibling that closed before it.
                    text = "";
                }
            }
        } catch (Exception ignored) {
            // Any exception ends here, including the NumberFormatException of a bad number.
            // settingsDirty is left as it was.
            return false;
        }
        // Only a complete read marks the in-memory settings as matching storage and blocks further
        // loads.
        zenbetro.settingsDirty = false;
        zenbetro.settingsLoaded = true;
        return true;
    }

    /**
     * Copies each child's view visibility to its divider, then hides the divider under the last
     * visible child, so no separator follows the final shown row. Example: with A and B visible
     * and C gone, only A's divider stays visible. With no visible child, only the copy step
     * happens.
     */
    public static void updateChildVisibility(ClockItem parent) {
        ArrayList children = parent.children;
        Iterator iterator = children.iterator();
        while (iterator.hasNext()) {
            ClockItem child = (ClockItem) iterator.next();
            child.divider.setVisibility(child.view.getVisibility());
        }
        // Walks backwards from the end. The do-while stops at the first child whose view
        // visibility is 0 (View.VISIBLE), or sets found to null when there is none.
        ListIterator reverseIterator = children.listIterator(children.size());
        Object found;
        do {
            if (!reverseIterator.hasPrevious()) {
                found = null;
                break;
            }
            found = reverseIterator.previous();
        } while (((ClockItem) found).view.getVisibility() != 0);
        ClockItem lastVisible = (ClockItem) found;
        if (lastVisible != null) {
            View divider = lastVisible.divider;
            if (divider != null) {
                // 8 is View.GONE.
                divider.setVisibility(8);
            }
        }
    }

    /**
     * Declines every submenu by returning false and keeps no state.
     */
    @Override
    public final boolean onSubMenuOpened(MenuModel menu) {
        return false;
    }

    /**
     * Starts an asynchronous font load for filepath. The path is recorded through
     * settings.setFontSource with 4 as its second argument, fontRequestCount counts the request,
     * and a NotificationHelper is built as the callback. Requests run on a background handler
     * named fonts, which is created on the first call and reused through zenbetro.fontHandler.
     */
    public static void loadFont(Context context, String filepath) {
        zenbetro.settings.setFontSource(filepath, 4);
        zenbetro.fontRequestCount++;
        FontQuery fontQuery = new FontQuery(filepath);
        NotificationHelper callback = new NotificationHelper(context, (byte) 1);
        Handler handler = zenbetro.fontHandler;
        // Created lazily and kept, so every later font request shares this one looper. The thread
        // is started before its looper is read, as HandlerThread requires.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("fonts");
            thread.start();
            handler = zenbetro.fontHandler = new Handler(thread.getLooper());
        }
        ViewDetacher.load(context, fontQuery, callback, handler);
    }

    /**
     * value must be a TaskTarget, otherwise the cast throws ClassCastException. The work is
     * wrapped in a TaskRunnable and queued on BackgroundExecutors.executor, so accept returns
     * before it runs.
     */
    @Override
    public final void accept(Object value) {
        TaskTarget target = (TaskTarget) value;
        BackgroundExecutors.executor.execute(new TaskRunnable(target, (byte) 2));
    }

    /**
     * Asks the widget provider to redraw every placed ClockWidgetProvider widget by broadcasting
     * APPWIDGET_UPDATE with their ids. Any failure is swallowed, and then nothing is updated.
     */
    public static void updateWidgets(Context context) {
        try {
            Intent intent = new Intent(context, ClockWidgetProvider.class);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, ClockWidgetProvider.class)));
            // Set before sending, so the flag is already true when the provider handles the
            // broadcast.
            ClockWidgetProvider.needsRedraw = true;
            context.sendBroadcast(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns a new ClockHelper each time, not one of the shared instances above.
     */
    @Override
    public final ByteArrayOps newInstance() {
        return new ClockHelper();
    }

    /**
     * Recolours the number wheel of a NumberPicker. A null picker is ignored, and from API 29 the
     * public setTextColor does the whole job.
     */
    public static void setPickerTextColor(NumberPicker numberPicker, int textColor) {
        if (numberPicker == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            numberPicker.setTextColor(textColor);
            return;
        }
        // Older releases: the selector wheel paint and the visible EditText child are coloured
        // together, then the picker is invalidated so the wheel redraws. The loop stops at the
        // first EditText for which this succeeds.
        int childCount = numberPicker.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = numberPicker.getChildAt(index);
            if (child instanceof EditText) {
                try {
                    // Older platforms have no public API for the wheel colour; reach the paint by
                    // reflection
                    Field field = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    // getDeclaredField looks only at the runtime class itself. On a subclass of
                    // NumberPicker the field is not found, the exception is caught, and the colour
                    // stays unchanged.
                    field.setAccessible(true);
                    Object fieldValue = field.get(numberPicker);
                    ((Paint) fieldValue).setColor(textColor);
                    ((EditText) child).setTextColor(textColor);
                    numberPicker.invalidate();
                    return;
                } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException ignored) {
                }
            }
        }
    }

    /**
     * Nothing to seek; the call is accepted and ignored.
     */
    @Override
    public final void startSeek(long position) {
    }

    /**
     * Keeps one toast at a time: the previous toast stored in zenbetro.toast is cancelled before
     * the new one is shown and stored. Duration 0 is Toast.LENGTH_SHORT. As with any Toast, the
     * calling thread needs a Looper.
     */
    public static void showToast(OnLock_ServiceSpeak service, String message) {
        Toast previous = zenbetro.toast;
        if (previous != null) {
            previous.cancel();
        }
        Toast toast = Toast.makeText(service, message, 0);
        zenbetro.toast = toast;
        toast.show();
    }

    /**
     * Schedules pendingIntent at wall-clock time triggerAtMillis with alarm type 0,
     * AlarmManager.RTC_WAKEUP. When exact alarms are allowed, setExact fires on time; otherwise
     * set lets the system defer delivery.
     */
    public static void scheduleAlarm(zenbetro activity, PendingIntent pendingIntent, long triggerAtMillis) {
        AlarmManager manager = (AlarmManager) activity.getSystemService("alarm");
        if (canScheduleExactAlarms(activity)) {
            manager.setExact(0, triggerAtMillis, pendingIntent);
            return;
        }
        manager.set(0, triggerAtMillis, pendingIntent);
    }

    /**
     * Derives the analog index colour from settings. It uses the custom colour in entries 112 to
     * 115 when onColorIndex is on; otherwise black for analogStyle 0 and white for any other
     * style.
     */
    public static void updateClockColorFilter() {
        ClockSettings settings = zenbetro.settings;
        // The assignment inside the condition stores onColorIndex into indexColorEnabled and tests
        // it in one step.
        if (zenbetro.indexColorEnabled = settings.onColorIndex) {
            int[] colors = settings.colors;
            zenbetro.indexColor = Color.argb(colors[112], colors[113], colors[114], colors[115]);
            return;
        }
        if (settings.analogStyle == 0) {
            zenbetro.indexColor = -16777216;
            return;
        }
        zenbetro.indexColor = -1;
    }

    /**
     * Returns a new UnseekableMapping on every call, with -9223372036854775807 (Long.MIN_VALUE
     * plus 1) and 0 as its arguments.
     */
    @Override
    public final SeekMapping createSeekMap() {
        return new UnseekableMapping(-9223372036854775807L, 0L);
    }

    /**
     * Sets the clock colours from settings.clockTheme, then aligns analogStyle with the dial's
     * brightness. Theme 0 reads settings.colors, 1 follows the system night mode, 2 is black on
     * white and 3 is white on black. Other values leave the colours alone but still run the
     * alignment step at the end.
     */
    public static void applyClockTheme(Context context) {
        ClockSettings settings = zenbetro.settings;
        int clockTheme = settings.clockTheme;
        if (clockTheme != 0) {
            if (clockTheme != 1) {
                if (clockTheme != 2) {
                    if (clockTheme == 3) {
                        // Dark set: white text, hands and index on a black background and dial,
                        // with background brightness 0.
                        zenbetro.clockTextColor = -1;
                        zenbetro.clockSecondaryColor = -1;
                        zenbetro.clockBackgroundColor = -16777216;
                        zenbetro.clockBackgroundBrightness = 0;
                        zenbetro.dialColor = -16777216;
                        zenbetro.indexColor = -1;
                        zenbetro.hourHandColor = -1;
                        zenbetro.minuteHandColor = -1;
                        zenbetro.secondHandColor = -1;
                        zenbetro.indexColorEnabled = false;
                    }
                } else {
                    // Light set: black text, hands and index on a white background and dial, with
                    // background brightness 765, which is 255 times 3.
                    zenbetro.clockTextColor = -16777216;
                    zenbetro.clockSecondaryColor = -16777216;
                    zenbetro.clockBackgroundColor = -1;
                    zenbetro.clockBackgroundBrightness = 765;
                    zenbetro.dialColor = -1;
                    zenbetro.indexColor = -16777216;
                    zenbetro.hourHandColor = -16777216;
                    zenbetro.minuteHandColor = -16777216;
                    zenbetro.secondHandColor = -16777216;
                    zenbetro.indexColorEnabled = false;
                }
            } else {
                // Same night bits as in applyThemeColors: 16 gives the light set, 32 the dark set,
                // and 0 keeps the current colours.
                int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
                if (nightMode != 16) {
                    if (nightMode == 32) {
                        zenbetro.clockTextColor = -1;
                        zenbetro.clockSecondaryColor = -1;
                        zenbetro.clockBackgroundColor = -16777216;
                        zenbetro.clockBackgroundBrightness = 0;
                        zenbetro.dialColor = -16777216;
                        zenbetro.indexColor = -1;
                        zenbetro.hourHandColor = -1;
                        zenbetro.minuteHandColor = -1;
                        zenbetro.secondHandColor = -1;
                    }
                } else {
                    zenbetro.clockTextColor = -16777216;
                    zenbetro.clockSecondaryColor = -16777216;
                    zenbetro.clockBackgroundColor = -1;
                    zenbetro.clockBackgroundBrightness = 765;
                    zenbetro.dialColor = -1;
                    zenbetro.indexColor = -16777216;
                    zenbetro.hourHandColor = -16777216;
                    zenbetro.minuteHandColor = -16777216;
                    zenbetro.secondHandColor = -16777216;
                }
                // Unlike the colour assignments, this runs for every night-mode value, so
                // following the system always turns the custom index colour off.
                zenbetro.indexColorEnabled = false;
            }
        } else {
            // Custom layout of colors, four entries each as alpha, red, green, blue: 0 background,
            // 4 text, 24 hour hand, 28 dial, 32 minute hand, 36 second hand, 40 secondary text and
            // 112 index. Background brightness sums entries 1 to 3.
            int[] colors = settings.colors;
            zenbetro.clockTextColor = Color.argb(colors[4], colors[5], colors[6], colors[7]);
            zenbetro.clockSecondaryColor = Color.argb(colors[40], colors[41], colors[42], colors[43]);
            zenbetro.clockBackgroundColor = Color.argb(colors[0], colors[1], colors[2], colors[3]);
            zenbetro.clockBackgroundBrightness = colors[1] + colors[2] + colors[3];
            // Without a custom dial colour, style 0 gets a white dial and other styles a black
            // one. The index default below takes the opposite colour.
            if (settings.onColorDial) {
                zenbetro.dialColor = Color.argb(colors[28], colors[29], colors[30], colors[31]);
            } else if (settings.analogStyle == 0) {
                zenbetro.dialColor = -1;
            } else {
                zenbetro.dialColor = -16777216;
            }
            if (settings.onColorIndex) {
                zenbetro.indexColor = Color.argb(colors[112], colors[113], colors[114], colors[115]);
            } else if (settings.analogStyle == 0) {
                zenbetro.indexColor = -16777216;
            } else {
                zenbetro.indexColor = -1;
            }
            zenbetro.hourHandColor = Color.argb(colors[24], colors[25], colors[26], colors[27]);
            zenbetro.minuteHandColor = Color.argb(colors[32], colors[33], colors[34], colors[35]);
            zenbetro.secondHandColor = Color.argb(colors[36], colors[37], colors[38], colors[39]);
            zenbetro.indexColorEnabled = settings.onColorIndex;
        }
        // Only styles 0 and 1 are aligned. A dial whose channel sum exceeds 362 forces style 0
        // with the localized White label in custom2; any other dial forces style 1 with Black.
        // Example: dial -1 sums 765 and keeps or sets style 0, and opaque black sums 0 and sets
        // style 1. A custom dial thus keeps the style consistent with its own brightness.
        int analogStyle = settings.analogStyle;
        if (analogStyle != 0 && analogStyle != 1) {
            return;
        }
        int dialColor = zenbetro.dialColor;
        // The shifts and masks pull out red, green and blue. Shifts bind tighter than &, so each
        // term is one channel.
        if ((dialColor >> 16 & 0xff) + (dialColor >> 8 & 0xff) + (dialColor & 0xff) > 362) {
            String styleName = getStringResourceByName(context, "White");
            settings.analogStyle = 0;
            settings.custom2 = styleName;
            // settingsDirty is set on every pass that reaches here, even when analogStyle and
            // custom2 did not change, so the next saveSettings call writes the file.
            zenbetro.settingsDirty = true;
            return;
        }
        String styleName = getStringResourceByName(context, "Black");
        settings.analogStyle = 1;
        settings.custom2 = styleName;
        zenbetro.settingsDirty = true;
    }

    /**
     * Reloads the floating buttons' images by drawable name, picks the toggle image from
     * onZenbeTro and onOffColor, then sets colour filters on a series of drawables loaded from
     * resources. Buttons not yet created are skipped.
     */
    public static void applyIconTints(Context context) {
        IconButton closeButton = zenbetro.closeButton;
        if (closeButton != null) {
            closeButton.setImageResource(getDrawableId(context, "x"));
        }
        ClockSettings settings = zenbetro.settings;
        boolean alwaysOn = settings.onZenbeTro;
        boolean colored = settings.onOffColor;
        // Toggle image: checko when onZenbeTro is on and checkx when it is off, each with its
        // _color variant when onOffColor is on.
        if (alwaysOn) {
            if (colored) {
                IconButton toggleButton = zenbetro.toggleButton;
                if (toggleButton != null) {
                    toggleButton.setImageResource(getDrawableId(context, "checko_color"));
                }
            } else {
                IconButton toggleButton = zenbetro.toggleButton;
                if (toggleButton != null) {
                    toggleButton.setImageResource(getDrawableId(context, "checko"));
                }
            }
        } else if (colored) {
            IconButton toggleButton = zenbetro.toggleButton;
            if (toggleButton != null) {
                toggleButton.setImageResource(getDrawableId(context, "checkx_color"));
            }
        } else {
            IconButton toggleButton = zenbetro.toggleButton;
            if (toggleButton != null) {
                toggleButton.setImageResource(getDrawableId(context, "checkx"));
            }
        }
        IconButton searchButton = zenbetro.searchButton;
        if (searchButton != null) {
            searchButton.setImageResource(getDrawableId(context, "search"));
        }
        IconButton floatingMenuButton = zenbetro.floatingMenuButton;
        if (floatingMenuButton != null) {
            floatingMenuButton.setImageResource(getDrawableId(context, "menubtfloating"));
        }
        // SRC_IN replaces the colour of drawn pixels while keeping their alpha. Menu-side icons
        // are black on light menus and white on dark ones, button-side icons follow the button
        // brightness, and the two _color check icons take the button colour itself. Example: a
        // menu of 150,150,150 sums to 450, so menu icons are tinted black.
        double brightness = zenbetro.menuBrightness;
        int menuTint = brightness > 364.79999999999995 ? -16777216 : -1;
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        PorterDuffColorFilter menuFilter = new PorterDuffColorFilter(menuTint, mode);
        int buttonTint = zenbetro.buttonBrightness > 364.79999999999995 ? -16777216 : -1;
        PorterDuffColorFilter buttonFilter = new PorterDuffColorFilter(buttonTint, mode);
        PorterDuffColorFilter accentFilter = new PorterDuffColorFilter(zenbetro.buttonColor, mode);
        // The drawables loaded below are locals. None is stored, returned or mutate()d here; each
        // gets its filter on the instance just loaded.
        Drawable menuDrawable = context.getDrawable(R.drawable.menubt);
        menuDrawable.setColorFilter(menuFilter);
        Drawable searchDrawable = context.getDrawable(R.drawable.searchbt);
        searchDrawable.setColorFilter(menuFilter);
        Drawable editDrawable = context.getDrawable(R.drawable.edit);
        editDrawable.setColorFilter(buttonFilter);
        Drawable search1Drawable = context.getDrawable(R.drawable.searchbt1);
        search1Drawable.setColorFilter(buttonFilter);
        Drawable floatingDrawable = context.getDrawable(R.drawable.menubtfloating);
        floatingDrawable.setColorFilter(buttonFilter);
        Drawable closeDrawable = context.getDrawable(R.drawable.x);
        closeDrawable.setColorFilter(buttonFilter);
        Drawable upDrawable = context.getDrawable(R.drawable.up1);
        upDrawable.setColorFilter(menuFilter);
        Drawable downDrawable = context.getDrawable(R.drawable.down1);
        downDrawable.setColorFilter(menuFilter);
        Drawable deleteDrawable = context.getDrawable(R.drawable.deletebt);
        deleteDrawable.setColorFilter(menuFilter);
        Drawable copyDrawable = context.getDrawable(R.drawable.copybt);
        copyDrawable.setColorFilter(menuFilter);
        Drawable searchIconDrawable = context.getDrawable(R.drawable.search);
        searchIconDrawable.setColorFilter(buttonFilter);
        Drawable checkOnDrawable = context.getDrawable(R.drawable.checko_color);
        checkOnDrawable.setColorFilter(accentFilter);
        Drawable checkOffDrawable = context.getDrawable(R.drawable.checkx_color);
        checkOffDrawable.setColorFilter(accentFilter);
    }

    /**
     * True only on the main thread. A thread without a Looper has myLooper() returning null and
     * answers false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Opens the private preferences file google_ads_flags; mode 0 is MODE_PRIVATE. An
     * IllegalStateException is reported through ErrorReporter and null is returned, so callers
     * must handle null.
     */
    public static final SharedPreferences getAdsPreferences(Context context) {
        try {
            return context.getSharedPreferences("google_ads_flags", 0);
        } catch (IllegalStateException e) {
            ErrorReporter.report("", e);
            return null;
        }
    }

    /**
     * Each holder's and entry's resource reference is cleared before the lists are emptied.
     * Holders still referenced elsewhere then no longer keep their resources alive.
     */
    public static void clearCaches() {
        int holderCount = zenbetro.cachedHolders.size();
        for (int index = 0; index < holderCount; index++) {
            ((ReleasableHolder) zenbetro.cachedHolders.get(index)).resource = null;
        }
        zenbetro.cachedHolders.clear();
        int entryCount = zenbetro.cachedEntries.size();
        for (int index = 0; index < entryCount; index++) {
            ((ReleasableEntry) zenbetro.cachedEntries.get(index)).resource = null;
        }
        zenbetro.cachedEntries.clear();
    }

    /**
     * Resolves a drawable by name within this package; 0 means no drawable has that name.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Package of the activity that answers the HOME intent, resolved with flag 65536,
     * PackageManager.MATCH_DEFAULT_ONLY. The resolved info is used directly, so it must not be
     * null.
     */
    public static String getHomePackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        ResolveInfo info = packageManager.resolveActivity(intent, 65536);
        return info.activityInfo.packageName;
    }

    /**
     * The argument order is height, weight, width. A width of 0 or less falls back to
     * zenbetro.defaultItemWidth. The height is stored as given, so 0 with a weight shares the
     * leftover space and -1 means MATCH_PARENT. Margins are reset to 0. Example: (-2, 0, 120)
     * gives a wrap_content height and a width of 120 px.
     */
    public static LinearLayout.LayoutParams createLayoutParams(int height, int weight, int width) {
        // The constructor's width and height are provisional; both are overwritten below with the
        // final values.
        int initialWidth = width > 0 ? width : -2;
        int initialHeight = height > 0 ? height : -2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(initialWidth, initialHeight);
        params.setMargins(0, 0, 0, 0);
        // The int weight widens to the float field, and 0 takes no share of the spare space.
        params.weight = weight;
        if (width > 0) {
            params.width = width;
        } else {
            // A width of 0 or less falls back to defaultItemWidth, including -1 and -2, so
            // MATCH_PARENT and WRAP_CONTENT cannot be requested for the width.
            params.width = zenbetro.defaultItemWidth;
        }
        params.height = height;
        return params;
    }

    /**
     * Closing a menu needs no action here.
     */
    @Override
    public final void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    /**
     * Loads settings.xml into zenbetro.settings. Only if parsing succeeds does it run the
     * follow-up steps: expanding pending items against the launchable apps, updating the lock
     * controller, applying the clock theme, deriving oneLine and filling default colours in
     * entries 24 to 67 when they are unset. A missing, empty or unreadable file leaves the
     * settings as they were and skips all follow-up.
     */
    public static void loadSettings(Context context) {
        boolean loaded;
        try {
            FileInputStream fis = context.openFileInput("settings.xml");
            try {
                // An empty file counts as not loaded rather than as a parse error.
                if (fis.getChannel().size() != 0L) {
                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    // A null encoding lets the parser take it from the XML declaration, which
                    // saveSettings writes as UTF-8.
                    parser.setInput(fis, null);
                    int requestCount = zenbetro.fontRequestCount;
                    // Source 0 marks the main settings file. parseSettingsXml refuses and returns
                    // false if settings are already loaded.
                    loaded = parseSettingsXml(parser, 0);
                } else {
                    loaded = false;
                }
            } catch (Throwable throwable) {
                // On any failure the stream is closed with the failure attached, and the failure
                // propagates to the outer catch, where it counts as not loaded.
                CloseableKt.closeFinally(fis, throwable);
                throw throwable;
            }
            fis.close();
        } catch (Exception exception) {
            loaded = false;
        }
        if (loaded) {
            ClockSettings settings = zenbetro.settings;
            int pendingCount = settings.pendingItems.size();
            boolean oneLine = true;
            // A non-empty pendingItems triggers an expansion. Every launchable app not already
            // named in pendingItems is added through addEntry, and then pendingItems and itemList
            // are cleared.
            if (pendingCount > 0) {
                try {
                    // Key -1 holds the default home app, so it takes part in the expansion like a
                    // launcher app.
                    zenbetro.installedPackages.put(-1, getHomePackage(context));
                    PackageManager packageManager = context.getPackageManager();
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    // Only activities in the launcher category are listed, so apps without a
                    // launcher entry never reach addEntry.
                    List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                    for (ResolveInfo info : list) {
                        ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
                        // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM. User apps are put first and
                        // system apps second; because the map is keyed by uid, a system app
                        // sharing a uid with a user app replaces it.
                        if ((applicationInfo.flags & 1) == 0) {
                            zenbetro.installedPackages.put(applicationInfo.uid, applicationInfo.packageName);
                        }
                    }
                    for (ResolveInfo info : list) {
                        ApplicationInfo applicationInfo = info.activityInfo.applicationInfo;
                        if ((applicationInfo.flags & 1) != 0) {
                            zenbetro.installedPackages.put(applicationInfo.uid, applicationInfo.packageName);
                        }
                    }
                    // Labelled loop: a package equal to any pending string skips to the next
                    // package, so only packages absent from pendingItems reach addEntry. An
                    // exception anywhere inside stops the expansion but not the clearing below.
                    packages:
                    for (Object item : zenbetro.installedPackages.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        Iterator iterator = zenbetro.settings.pendingItems.iterator();
                        while (iterator.hasNext()) {
                            String pending = (String) iterator.next();
                            if (MiscUtils.objectEquals(entry.getValue(), pending)) {
                                continue packages;
                            }
                        }
                        // addEntry receives only the package name; the uid key is not passed on.
                        zenbetro.settings.addEntry((String) entry.getValue());
                    }
                } catch (Exception ignored) {
                }
                // Cleared even when the expansion failed part way, so the expansion does not
                // repeat for this load.
                settings = zenbetro.settings;
                settings.pendingItems.clear();
                settings.itemList = "";
            }
            // OnLock_Service.controller is static and used without a null check, so it must exist
            // before a successful load.
            ClockLayout controller = OnLock_Service.controller;
            controller.updateLockState();
            // Runs after the parse, so the clock colours and analogStyle come from the new
            // settings; it may also set settingsDirty.
            applyClockTheme(context);
            // Overrides the loaded m_b1line: oneLine ends up true exactly when size2 is 0 or less.
            settings.oneLine = settings.size2 > 0 ? false : oneLine;
            int analogStyle = settings.analogStyle;
            int[] colors = settings.colors;
            // Entries 52 and 64 below 0 are treated as unset. For analogStyle 0, the hand entries
            // 24 and 32 and the entries 48 and 60 become opaque black, and 52 and 64 become opaque
            // white. Any other style gets the inverse. The style tested here is the one
            // applyClockTheme may just have changed.
            if (analogStyle == 0) {
                if (colors[52] < 0 || colors[64] < 0) {
                    colors[24] = 255;
                    colors[25] = 0;
                    colors[26] = 0;
                    colors[27] = 0;
                    colors[32] = 255;
                    colors[33] = 0;
                    colors[34] = 0;
                    colors[35] = 0;
                    colors[64] = 255;
                    colors[65] = 255;
                    colors[66] = 255;
                    colors[67] = 255;
                    colors[52] = 255;
                    colors[53] = 255;
                    colors[54] = 255;
                    colors[55] = 255;
                    colors[48] = 255;
                    colors[49] = 0;
                    colors[50] = 0;
                    colors[51] = 0;
                    colors[60] = 255;
                    colors[61] = 0;
                    colors[62] = 0;
                    colors[63] = 0;
                }
            } else if (colors[52] < 0 || colors[64] < 0) {
                colors[24] = 255;
                colors[25] = 255;
                colors[26] = 255;
                colors[27] = 255;
                colors[32] = 255;
                colors[33] = 255;
                colors[34] = 255;
                colors[35] = 255;
                colors[64] = 255;
                colors[65] = 0;
                colors[66] = 0;
                colors[67] = 0;
                colors[52] = 255;
                colors[53] = 0;
                colors[54] = 0;
                colors[55] = 0;
                colors[48] = 255;
                colors[49] = 255;
                colors[50] = 255;
                colors[51] = 255;
                colors[60] = 255;
                colors[61] = 255;
                colors[62] = 255;
                colors[63] = 255;
            }
        }
    }

    /**
     * Back from the lock screen: settings.xml, saved before the lock-screen settings were loaded
     * over it, is read again. The loaded flag is cleared first, or the parse would be refused.
     */
    public static void handleUnlock(Context context) {
        zenbetro.settingsLoaded = false;
        loadSettings(context);
    }

    /**
     * Reads settings_lockscreen.xml over the current settings, as source 1. It runs none of
     * loadSettings' follow-up steps. A successful parse sets settingsLoaded, so a later
     * loadSettings is refused until handleUnlock clears the flag.
     */
    public static void loadLockscreenSettings(Context context) {
        try {
            FileInputStream fis = context.openFileInput("settings_lockscreen.xml");
            try {
                if (fis.getChannel().size() != 0L) {
                    XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(fis, null);
                    int requestCount = zenbetro.fontRequestCount;
                    // The boolean result is not used; a failed or refused parse leaves no trace
                    // beyond settingsSource.
                    parseSettingsXml(parser, 1);
                }
            } catch (Throwable throwable) {
                CloseableKt.closeFinally(fis, throwable);
                throw throwable;
            }
            fis.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Writes the current settings as XML to path/fileName. Nothing happens unless settingsDirty is
     * set or isBackup asks for an unconditional copy. The document goes to fileName.tmp first and
     * is then moved over the target, so a failure while writing leaves the previous file in place.
     * Only a completed move clears settingsDirty.
     */
    public static void saveSettings(String path, String fileName, boolean isBackup) {
        if (zenbetro.settingsDirty || isBackup) {
            File file = new File(path);
            // The directory is created when missing. If that fails, nothing is written and the
            // call returns without error.
            if (file.exists() || file.mkdirs()) {
                File file2 = new File(file, fileName);
                // The temporary file sits next to the target, so the final move stays within one
                // directory.
                File file3 = new File(file, fileName.concat(".tmp"));
                XmlSerializer serializer;
                FileOutputStream fileOutputStream;
                try {
                    serializer = Xml.newSerializer();
                    fileOutputStream = new FileOutputStream(file3);
                } catch (Exception e) {
                    // Opening the temporary file failed: any partial file is removed, the call
                    // gives up, and settingsDirty stays set.
                    file3.delete();
                    return;
                }
                try {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    try {
                        // Output is UTF-8, and the declaration carries standalone set to true.
                        serializer.setOutput(bufferedOutputStream, "UTF-8");
                        serializer.startDocument("UTF-8", Boolean.TRUE);
                        serializer.startTag(null, "settings");
                        // nVersion 2 is written first, so the parser takes every later string as
                        // written, without URL decoding.
                        serializer.startTag(null, "nVersion");
                        ClockSettings settings = zenbetro.settings;
                        serializer.text(String.valueOf(2));
                        serializer.endTag(null, "nVersion");
                        serializer.startTag(null, "m_sItemList");
                        // Empty strings are written as the backslash-e marker, which
                        // parseSettingsXml turns back into an empty string. Non-empty text is
                        // escaped by the serializer as XML requires.
                        if (settings.itemList.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(settings.itemList);
                        }
                        serializer.endTag(null, "m_sItemList");
                        serializer.startTag(null, "widget_bg_a");
                        serializer.text(String.valueOf(settings.colors[0]));
                        serializer.endTag(null, "widget_bg_a");
                        serializer.startTag(null, "widget_bg_r");
                        serializer.text(String.valueOf(settings.colors[1]));
                        serializer.endTag(null, "widget_bg_r");
                        serializer.startTag(null, "widget_bg_g");
                        serializer.text(String.valueOf(settings.colors[2]));
                        serializer.endTag(null, "widget_bg_g");
                        serializer.startTag(null, "widget_bg_b");
                        serializer.text(String.valueOf(settings.colors[3]));
                        serializer.endTag(null, "widget_bg_b");
                        serializer.startTag(null, "widget_text_a");
                        serializer.text(String.valueOf(settings.colors[4]));
                        serializer.endTag(null, "widget_text_a");
                        serializer.startTag(null, "widget_text_r");
                        serializer.text(String.valueOf(settings.colors[5]));
                        serializer.endTag(null, "widget_text_r");
                        serializer.startTag(null, "widget_text_g");
                        serializer.text(String.valueOf(settings.colors[6]));
                        serializer.endTag(null, "widget_text_g");
                        serializer.startTag(null, "widget_text_b");
                        serializer.text(String.valueOf(settings.colors[7]));
                        serializer.endTag(null, "widget_text_b");
                        serializer.startTag(null, "bt_bg_a");
                        serializer.text(String.valueOf(settings.colors[8]));
                        serializer.endTag(null, "bt_bg_a");
                        serializer.startTag(null, "bt_bg_r");
                        serializer.text(String.valueOf(settings.colors[9]));
                        serializer.endTag(null, "bt_bg_r");
                        serializer.startTag(null, "bt_bg_g");
                        serializer.text(String.valueOf(settings.colors[10]));
                        serializer.endTag(null, "bt_bg_g");
                        serializer.startTag(null, "bt_bg_b");
                        serializer.text(String.valueOf(settings.colors[11]));
                        serializer.endTag(null, "bt_bg_b");
                        serializer.startTag(null, "bt_text_a");
                        serializer.text(String.valueOf(settings.colors[12]));
                        serializer.endTag(null, "bt_text_a");
                        serializer.startTag(null, "bt_text_r");
                        serializer.text(String.valueOf(settings.colors[13]));
                        serializer.endTag(null, "bt_text_r");
                        serializer.startTag(null, "bt_text_g");
                        serializer.text(String.valueOf(settings.colors[14]));
                        serializer.endTag(null, "bt_text_g");
                        serializer.startTag(null, "bt_text_b");
                        serializer.text(String.valueOf(settings.colors[15]));
                        serializer.endTag(null, "bt_text_b");
                        int length = settings.colors.length;
                        // Entries 16 onward have no named element and are written as m_nSettings
                        // followed by their index, the names the parser's fallback loop matches.
                        // Entries 0 to 15 use the widget and bt names above.
                        for (int i = 16; i < length; i++) {
                            serializer.startTag(null, "m_nSettings" + i);
                            serializer.text(String.valueOf(zenbetro.settings.colors[i]));
                            serializer.endTag(null, "m_nSettings" + i);
                        }
                        serializer.startTag(null, "m_bFirstGlobeUI");
                        ClockSettings current = zenbetro.settings;
                        serializer.text(Boolean.toString(current.firstGlobeUi));
                        serializer.endTag(null, "m_bFirstGlobeUI");
                        serializer.startTag(null, "m_nTimerStopRemain");
                        serializer.text(String.valueOf(current.timerStopRemain));
                        serializer.endTag(null, "m_nTimerStopRemain");
                        serializer.startTag(null, "m_nTimerAlarm");
                        serializer.text(String.valueOf(current.timerAlarm));
                        serializer.endTag(null, "m_nTimerAlarm");
                        serializer.startTag(null, "nYear");
                        serializer.text(String.valueOf(current.year));
                        serializer.endTag(null, "nYear");
                        serializer.startTag(null, "nMonth");
                        serializer.text(String.valueOf(current.month));
                        serializer.endTag(null, "nMonth");
                        serializer.startTag(null, "nDay");
                        serializer.text(String.valueOf(current.day));
                        serializer.endTag(null, "nDay");
                        serializer.startTag(null, "nCurrSelHour");
                        serializer.text(String.valueOf(current.selectedHour));
                        serializer.endTag(null, "nCurrSelHour");
                        serializer.startTag(null, "nCurrSelMinute");
                        serializer.text(String.valueOf(current.selectedMinute));
                        serializer.endTag(null, "nCurrSelMinute");
                        serializer.startTag(null, "nCurrSelSecond");
                        serializer.text(String.valueOf(current.selectedSecond));
                        serializer.endTag(null, "nCurrSelSecond");
                        serializer.startTag(null, "m_nTimerHours");
                        serializer.text(String.valueOf(current.timerHours));
                        serializer.endTag(null, "m_nTimerHours");
                        serializer.startTag(null, "m_nTimerMinutes");
                        serializer.text(String.valueOf(current.timerMinutes));
                        serializer.endTag(null, "m_nTimerMinutes");
                        serializer.startTag(null, "m_nTimerSeconds");
                        serializer.text(String.valueOf(current.timerSeconds));
                        serializer.endTag(null, "m_nTimerSeconds");
                        serializer.startTag(null, "clockstyle");
                        serializer.text(String.valueOf(current.displayMode));
                        serializer.endTag(null, "clockstyle");
                        serializer.startTag(null, "m_nProcessclockType");
                        serializer.text(String.valueOf(current.progressClockType));
                        serializer.endTag(null, "m_nProcessclockType");
                        serializer.startTag(null, "secondshow");
                        serializer.text(String.valueOf(current.secondMode));
                        serializer.endTag(null, "secondshow");
                        serializer.startTag(null, "m_nEdgeClock");
                        serializer.text(String.valueOf(current.edgeClock));
                        serializer.endTag(null, "m_nEdgeClock");
                        serializer.startTag(null, "nBattery");
                        serializer.text(String.valueOf(current.battery));
                        serializer.endTag(null, "nBattery");
                        serializer.startTag(null, "nVolume");
                        serializer.text(String.valueOf(current.volume));
                        serializer.endTag(null, "nVolume");
                        serializer.startTag(null, "nTimeZonePos");
                        serializer.text(String.valueOf(current.timeZonePos));
                        serializer.endTag(null, "nTimeZonePos");
                        serializer.startTag(null, "nTimeZoneShowType");
                        serializer.text(String.valueOf(current.timeZoneShowType));
                        serializer.endTag(null, "nTimeZoneShowType");
                        serializer.startTag(null, "m_nClockStyle");
                        serializer.text(String.valueOf(current.clockStyle));
                        serializer.endTag(null, "m_nClockStyle");
                        serializer.startTag(null, "m_nVolumetype");
                        serializer.text(String.valueOf(current.volumeType));
                        serializer.endTag(null, "m_nVolumetype");
                        serializer.startTag(null, "m_nNotiIcon");
                        serializer.text(String.valueOf(current.notificationIcon));
                        serializer.endTag(null, "m_nNotiIcon");
                        serializer.startTag(null, "m_nDayofweek");
                        serializer.text(String.valueOf(current.dateStyle));
                        serializer.endTag(null, "m_nDayofweek");
                        serializer.startTag(null, "m_sSearchButton");
                        if (current.searchButton.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.searchButton);
                        }
                        serializer.endTag(null, "m_sSearchButton");
                        serializer.startTag(null, "m_sSelectedLanguage");
                        if (current.selectedLanguage.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.selectedLanguage);
                        }
                        serializer.endTag(null, "m_sSelectedLanguage");
                        serializer.startTag(null, "m_sCustomStatus");
                        if (current.customStatus.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.customStatus);
                        }
                        serializer.endTag(null, "m_sCustomStatus");
                        serializer.startTag(null, "m_sCustom");
                        if (current.timePattern.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.timePattern);
                        }
                        serializer.endTag(null, "m_sCustom");
                        serializer.startTag(null, "m_sCustom1");
                        if (current.datePattern.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.datePattern);
                        }
                        serializer.endTag(null, "m_sCustom1");
                        serializer.startTag(null, "m_sCustom2");
                        if (current.custom2.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.custom2);
                        }
                        serializer.endTag(null, "m_sCustom2");
                        serializer.startTag(null, "m_sCustomFont");
                        if (current.customFont.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.customFont);
                        }
                        serializer.endTag(null, "m_sCustomFont");
                        serializer.startTag(null, "m_sPassword");
                        if (current.password.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.password);
                        }
                        serializer.endTag(null, "m_sPassword");
                        serializer.startTag(null, "m_sLockscreenFile");
                        if (current.lockscreenFile.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.lockscreenFile);
                        }
                        serializer.endTag(null, "m_sLockscreenFile");
                        serializer.startTag(null, "m_sItemListEdge");
                        if (current.itemListEdge.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.itemListEdge);
                        }
                        serializer.endTag(null, "m_sItemListEdge");
                        serializer.startTag(null, "m_sCustomSystemFont");
                        if (current.customSystemFont.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.customSystemFont);
                        }
                        serializer.endTag(null, "m_sCustomSystemFont");
                        serializer.startTag(null, "m_nAnalogStyle");
                        serializer.text(String.valueOf(current.analogStyle));
                        serializer.endTag(null, "m_nAnalogStyle");
                        serializer.startTag(null, "m_sCustomHours");
                        if (current.customHours.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.customHours);
                        }
                        serializer.endTag(null, "m_sCustomHours");
                        serializer.startTag(null, "m_sCustomMinutes");
                        if (current.customMinutes.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.customMinutes);
                        }
                        serializer.endTag(null, "m_sCustomMinutes");
                        serializer.startTag(null, "m_sCustomSeconds");
                        if (current.customSeconds.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.customSeconds);
                        }
                        serializer.endTag(null, "m_sCustomSeconds");
                        serializer.startTag(null, "m_nFontStyle");
                        serializer.text(String.valueOf(current.fontStyle));
                        serializer.endTag(null, "m_nFontStyle");
                        serializer.startTag(null, "m_nSystemFontStyle");
                        serializer.text(String.valueOf(current.systemFontStyle));
                        serializer.endTag(null, "m_nSystemFontStyle");
                        serializer.startTag(null, "m_nSize1");
                        serializer.text(String.valueOf(current.timeSize));
                        serializer.endTag(null, "m_nSize1");
                        serializer.startTag(null, "m_nSize2");
                        serializer.text(String.valueOf(current.size2));
                        serializer.endTag(null, "m_nSize2");
                        serializer.startTag(null, "m_nLastSize2");
                        serializer.text(String.valueOf(current.lastSize2));
                        serializer.endTag(null, "m_nLastSize2");
                        serializer.startTag(null, "m_nBatterySize");
                        serializer.text(String.valueOf(current.batterySize));
                        serializer.endTag(null, "m_nBatterySize");
                        serializer.startTag(null, "m_nVolumeSize");
                        serializer.text(String.valueOf(current.volumeSize));
                        serializer.endTag(null, "m_nVolumeSize");
                        serializer.startTag(null, "m_nProgressSize");
                        serializer.text(String.valueOf(current.progressSize));
                        serializer.endTag(null, "m_nProgressSize");
                        serializer.startTag(null, "m_nPlayTime");
                        serializer.text(String.valueOf(current.playTime));
                        serializer.endTag(null, "m_nPlayTime");
                        serializer.startTag(null, "m_nBorderSize");
                        serializer.text(String.valueOf(current.strokeScale));
                        serializer.endTag(null, "m_nBorderSize");
                        serializer.startTag(null, "m_nOLEDSize");
                        serializer.text(String.valueOf(current.shiftRange));
                        serializer.endTag(null, "m_nOLEDSize");
                        serializer.startTag(null, "m_nStatusSize");
                        serializer.text(String.valueOf(current.statusSize));
                        serializer.endTag(null, "m_nStatusSize");
                        serializer.startTag(null, "m_nShadowSize");
                        serializer.text(String.valueOf(current.shadowSize));
                        serializer.endTag(null, "m_nShadowSize");
                        serializer.startTag(null, "m_nBlurSize");
                        serializer.text(String.valueOf(current.blurSize));
                        serializer.endTag(null, "m_nBlurSize");
                        serializer.startTag(null, "m_nTimeAdjust");
                        serializer.text(String.valueOf(current.timeAdjust));
                        serializer.endTag(null, "m_nTimeAdjust");
                        serializer.startTag(null, "m_nEdgeWidth");
                        serializer.text(String.valueOf(current.edgeWidth));
                        serializer.endTag(null, "m_nEdgeWidth");
                        serializer.startTag(null, "m_nEdgeHeight");
                        serializer.text(String.valueOf(current.edgeHeight));
                        serializer.endTag(null, "m_nEdgeHeight");
                        serializer.startTag(null, "m_nEdge1Width");
                        serializer.text(String.valueOf(current.edge1Width));
                        serializer.endTag(null, "m_nEdge1Width");
                        serializer.startTag(null, "m_nEdge1Height");
                        serializer.text(String.valueOf(current.edge1Height));
                        serializer.endTag(null, "m_nEdge1Height");
                        serializer.startTag(null, "m_nLongclkHide");
                        serializer.text(String.valueOf(current.longClickHide));
                        serializer.endTag(null, "m_nLongclkHide");
                        serializer.startTag(null, "m_nHideAllBtsize");
                        serializer.text(String.valueOf(current.hideAllButtonSize));
                        serializer.endTag(null, "m_nHideAllBtsize");
                        serializer.startTag(null, "m_nEdgeclockPosY");
                        serializer.text(String.valueOf(current.edgeClockPosY));
                        serializer.endTag(null, "m_nEdgeclockPosY");
                        serializer.startTag(null, "m_nAllPosY");
                        serializer.text(String.valueOf(current.verticalOffset));
                        serializer.endTag(null, "m_nAllPosY");
                        serializer.startTag(null, "m_nShakeSensitivity");
                        serializer.text(String.valueOf(current.shakeSensitivity));
                        serializer.endTag(null, "m_nShakeSensitivity");
                        serializer.startTag(null, "m_nFloatingSize");
                        serializer.text(String.valueOf(current.floatingSize));
                        serializer.endTag(null, "m_nFloatingSize");
                        serializer.startTag(null, "m_nClockSize");
                        serializer.text(String.valueOf(current.dialScale));
                        serializer.endTag(null, "m_nClockSize");
                        serializer.startTag(null, "m_nClockBtSize");
                        serializer.text(String.valueOf(current.clockBtSize));
                        serializer.endTag(null, "m_nClockBtSize");
                        serializer.startTag(null, "m_nAnalogTransparency");
                        serializer.text(String.valueOf(current.dialAlpha));
                        serializer.endTag(null, "m_nAnalogTransparency");
                        serializer.startTag(null, "m_nHandsTransparency");
                        serializer.text(String.valueOf(current.handsTransparency));
                        serializer.endTag(null, "m_nHandsTransparency");
                        serializer.startTag(null, "m_nDAYX");
                        serializer.text(String.valueOf(current.dayX));
                        serializer.endTag(null, "m_nDAYX");
                        serializer.startTag(null, "m_nDAYY");
                        serializer.text(String.valueOf(current.dayY));
                        serializer.endTag(null, "m_nDAYY");
                        serializer.startTag(null, "m_nDAYSIZE");
                        serializer.text(String.valueOf(current.daySize));
                        serializer.endTag(null, "m_nDAYSIZE");
                        serializer.startTag(null, "m_nDATEX");
                        serializer.text(String.valueOf(current.dateX));
                        serializer.endTag(null, "m_nDATEX");
                        serializer.startTag(null, "m_nDATEY");
                        serializer.text(String.valueOf(current.dateY));
                        serializer.endTag(null, "m_nDATEY");
                        serializer.startTag(null, "m_nDATESIZE");
                        serializer.text(String.valueOf(current.dateSize));
                        serializer.endTag(null, "m_nDATESIZE");
                        serializer.startTag(null, "m_nHandsThickness");
                        serializer.text(String.valueOf(current.handsThickness));
                        serializer.endTag(null, "m_nHandsThickness");
                        serializer.startTag(null, "m_nHandsLength");
                        serializer.text(String.valueOf(current.handsLength));
                        serializer.endTag(null, "m_nHandsLength");
                        serializer.startTag(null, "m_bQuartz");
                        serializer.text(Boolean.toString(current.quartz));
                        serializer.endTag(null, "m_bQuartz");
                        serializer.startTag(null, "m_bExcludethishide");
                        serializer.text(Boolean.toString(current.excludeThisHide));
                        serializer.endTag(null, "m_bExcludethishide");
                        serializer.startTag(null, "m_b1line");
                        serializer.text(Boolean.toString(current.oneLine));
                        serializer.endTag(null, "m_b1line");
                        serializer.startTag(null, "m_bTopBottom");
                        serializer.text(Boolean.toString(current.swapTimeDate));
                        serializer.endTag(null, "m_bTopBottom");
                        serializer.startTag(null, "m_bUpsidedown");
                        serializer.text(Boolean.toString(current.upsideDown));
                        serializer.endTag(null, "m_bUpsidedown");
                        serializer.startTag(null, "m_bOnColorHands");
                        serializer.text(Boolean.toString(current.onColorHands));
                        serializer.endTag(null, "m_bOnColorHands");
                        serializer.startTag(null, "m_bOnColorDial");
                        serializer.text(Boolean.toString(current.onColorDial));
                        serializer.endTag(null, "m_bOnColorDial");
                        serializer.startTag(null, "m_bOnColorIndex");
                        serializer.text(Boolean.toString(current.onColorIndex));
                        serializer.endTag(null, "m_bOnColorIndex");
                        serializer.startTag(null, "m_bOnX");
                        serializer.text(Boolean.toString(current.onX));
                        serializer.endTag(null, "m_bOnX");
                        serializer.startTag(null, "m_bOnTopbar");
                        serializer.text(Boolean.toString(current.onTopbar));
                        serializer.endTag(null, "m_bOnTopbar");
                        serializer.startTag(null, "m_nAppIconColor");
                        serializer.text(String.valueOf(current.appIconColor));
                        serializer.endTag(null, "m_nAppIconColor");
                        serializer.startTag(null, "m_nSystemTheme");
                        serializer.text(String.valueOf(current.systemTheme));
                        serializer.endTag(null, "m_nSystemTheme");
                        serializer.startTag(null, "m_nClockTheme");
                        serializer.text(String.valueOf(current.clockTheme));
                        serializer.endTag(null, "m_nClockTheme");
                        serializer.startTag(null, "m_nClockAnimation");
                        serializer.text(String.valueOf(current.clockAnimation));
                        serializer.endTag(null, "m_nClockAnimation");
                        serializer.startTag(null, "m_bEnglish");
                        serializer.text(Boolean.toString(current.forceEnglish));
                        serializer.endTag(null, "m_bEnglish");
                        serializer.startTag(null, "m_bShowFloating1");
                        serializer.text(Boolean.toString(current.showFloating1));
                        serializer.endTag(null, "m_bShowFloating1");
                        serializer.startTag(null, "m_bShowFloating2");
                        serializer.text(Boolean.toString(current.showFloating2));
                        serializer.endTag(null, "m_bShowFloating2");
                        serializer.startTag(null, "m_bShowFloating3");
                        serializer.text(Boolean.toString(current.showFloating3));
                        serializer.endTag(null, "m_bShowFloating3");
                        serializer.startTag(null, "m_bChinese");
                        serializer.text(Boolean.toString(current.forceJapanese));
                        serializer.endTag(null, "m_bChinese");
                        serializer.startTag(null, "m_bCapital");
                        serializer.text(Boolean.toString(current.capital));
                        serializer.endTag(null, "m_bCapital");
                        serializer.startTag(null, "m_nLunar");
                        serializer.text(String.valueOf(current.lunar));
                        serializer.endTag(null, "m_nLunar");
                        serializer.startTag(null, "m_bMoveLock");
                        serializer.text(Boolean.toString(current.positionLocked));
                        serializer.endTag(null, "m_bMoveLock");
                        serializer.startTag(null, "m_bProgressClock");
                        serializer.text(Boolean.toString(current.progressClock));
                        serializer.endTag(null, "m_bProgressClock");
                        serializer.startTag(null, "m_bHidelandscape");
                        serializer.text(Boolean.toString(current.hideLandscape));
                        serializer.endTag(null, "m_bHidelandscape");
                        serializer.startTag(null, "m_bOnlyHome");
                        serializer.text(Boolean.toString(current.onlyHome));
                        serializer.endTag(null, "m_bOnlyHome");
                        serializer.startTag(null, "m_bOnlyHomeClock");
                        serializer.text(Boolean.toString(current.onlyHomeClock));
                        serializer.endTag(null, "m_bOnlyHomeClock");
                        serializer.startTag(null, "m_bVolumePercent");
                        serializer.text(Boolean.toString(current.volumePercent));
                        serializer.endTag(null, "m_bVolumePercent");
                        serializer.startTag(null, "m_bShowBracket");
                        serializer.text(Boolean.toString(current.useParentheses));
                        serializer.endTag(null, "m_bShowBracket");
                        serializer.startTag(null, "m_bBatteryTemperature");
                        serializer.text(Boolean.toString(current.batteryTemperature));
                        serializer.endTag(null, "m_bBatteryTemperature");
                        serializer.startTag(null, "m_bFahrenhiet");
                        serializer.text(Boolean.toString(current.fahrenheit));
                        serializer.endTag(null, "m_bFahrenhiet");
                        serializer.startTag(null, "m_nTimePosX1");
                        serializer.text(String.valueOf(current.timePosX1));
                        serializer.endTag(null, "m_nTimePosX1");
                        serializer.startTag(null, "m_nTimePosY1");
                        serializer.text(String.valueOf(current.timePosY1));
                        serializer.endTag(null, "m_nTimePosY1");
                        serializer.startTag(null, "m_nTimePosX2");
                        serializer.text(String.valueOf(current.timePosX2));
                        serializer.endTag(null, "m_nTimePosX2");
                        serializer.startTag(null, "m_nTimePosY2");
                        serializer.text(String.valueOf(current.timePosY2));
                        serializer.endTag(null, "m_nTimePosY2");
                        serializer.startTag(null, "m_nPosXBattery");
                        serializer.text(String.valueOf(current.posXBattery));
                        serializer.endTag(null, "m_nPosXBattery");
                        serializer.startTag(null, "m_nPosYBattery");
                        serializer.text(String.valueOf(current.posYBattery));
                        serializer.endTag(null, "m_nPosYBattery");
                        serializer.startTag(null, "m_nPosXVolume");
                        serializer.text(String.valueOf(current.posXVolume));
                        serializer.endTag(null, "m_nPosXVolume");
                        serializer.startTag(null, "m_nPosYVolume");
                        serializer.text(String.valueOf(current.posYVolume));
                        serializer.endTag(null, "m_nPosYVolume");
                        serializer.startTag(null, "m_nPosXProgress");
                        serializer.text(String.valueOf(current.posXProgress));
                        serializer.endTag(null, "m_nPosXProgress");
                        serializer.startTag(null, "m_nPosYProgress");
                        serializer.text(String.valueOf(current.posYProgress));
                        serializer.endTag(null, "m_nPosYProgress");
                        serializer.startTag(null, "m_nPosXAnalog2");
                        serializer.text(String.valueOf(current.posXAnalog2));
                        serializer.endTag(null, "m_nPosXAnalog2");
                        serializer.startTag(null, "m_nPosYAnalog2");
                        serializer.text(String.valueOf(current.posYAnalog2));
                        serializer.endTag(null, "m_nPosYAnalog2");
                        serializer.startTag(null, "m_nLandTimePosX1");
                        serializer.text(String.valueOf(current.landTimePosX1));
                        serializer.endTag(null, "m_nLandTimePosX1");
                        serializer.startTag(null, "m_nLandTimePosY1");
                        serializer.text(String.valueOf(current.landTimePosY1));
                        serializer.endTag(null, "m_nLandTimePosY1");
                        serializer.startTag(null, "m_nLandTimePosX2");
                        serializer.text(String.valueOf(current.landTimePosX2));
                        serializer.endTag(null, "m_nLandTimePosX2");
                        serializer.startTag(null, "m_nLandTimePosY2");
                        serializer.text(String.valueOf(current.landTimePosY2));
                        serializer.endTag(null, "m_nLandTimePosY2");
                        serializer.startTag(null, "m_nLandPosXBattery");
                        serializer.text(String.valueOf(current.landPosXBattery));
                        serializer.endTag(null, "m_nLandPosXBattery");
                        serializer.startTag(null, "m_nLandPosYBattery");
                        serializer.text(String.valueOf(current.landPosYBattery));
                        serializer.endTag(null, "m_nLandPosYBattery");
                        serializer.startTag(null, "m_nLandPosXVolume");
                        serializer.text(String.valueOf(current.landPosXVolume));
                        serializer.endTag(null, "m_nLandPosXVolume");
                        serializer.startTag(null, "m_nLandPosYVolume");
                        serializer.text(String.valueOf(current.landPosYVolume));
                        serializer.endTag(null, "m_nLandPosYVolume");
                        serializer.startTag(null, "m_nLandPosXProgress");
                        serializer.text(String.valueOf(current.landPosXProgress));
                        serializer.endTag(null, "m_nLandPosXProgress");
                        serializer.startTag(null, "m_nLandPosYProgress");
                        serializer.text(String.valueOf(current.landPosYProgress));
                        serializer.endTag(null, "m_nLandPosYProgress");
                        serializer.startTag(null, "m_nLandPosXAnalog2");
                        serializer.text(String.valueOf(current.landPosXAnalog2));
                        serializer.endTag(null, "m_nLandPosXAnalog2");
                        serializer.startTag(null, "m_nLandPosYAnalog2");
                        serializer.text(String.valueOf(current.landPosYAnalog2));
                        serializer.endTag(null, "m_nLandPosYAnalog2");
                        serializer.startTag(null, "m_nAnalogPosX");
                        serializer.text(String.valueOf(current.analogPosX));
                        serializer.endTag(null, "m_nAnalogPosX");
                        serializer.startTag(null, "m_nAnalogPosY");
                        serializer.text(String.valueOf(current.analogPosY));
                        serializer.endTag(null, "m_nAnalogPosY");
                        serializer.startTag(null, "m_nHideAllPosX");
                        serializer.text(String.valueOf(current.hideAllPosX));
                        serializer.endTag(null, "m_nHideAllPosX");
                        serializer.startTag(null, "m_nHideAllPosY");
                        serializer.text(String.valueOf(current.hideAllPosY));
                        serializer.endTag(null, "m_nHideAllPosY");
                        serializer.startTag(null, "m_nLandHideAllPosX");
                        serializer.text(String.valueOf(current.landHideAllPosX));
                        serializer.endTag(null, "m_nLandHideAllPosX");
                        serializer.startTag(null, "m_nLandHideAllPosY");
                        serializer.text(String.valueOf(current.landHideAllPosY));
                        serializer.endTag(null, "m_nLandHideAllPosY");
                        serializer.startTag(null, "m_nAnalogClosePosX");
                        serializer.text(String.valueOf(current.analogClosePosX));
                        serializer.endTag(null, "m_nAnalogClosePosX");
                        serializer.startTag(null, "m_nAnalogClosePosY");
                        serializer.text(String.valueOf(current.analogClosePosY));
                        serializer.endTag(null, "m_nAnalogClosePosY");
                        serializer.startTag(null, "m_nLandPosX");
                        serializer.text(String.valueOf(current.landPosX));
                        serializer.endTag(null, "m_nLandPosX");
                        serializer.startTag(null, "m_nLandPosY");
                        serializer.text(String.valueOf(current.landPosY));
                        serializer.endTag(null, "m_nLandPosY");
                        serializer.startTag(null, "m_nLandClosePosX");
                        serializer.text(String.valueOf(current.landClosePosX));
                        serializer.endTag(null, "m_nLandClosePosX");
                        serializer.startTag(null, "m_nLandClosePosY");
                        serializer.text(String.valueOf(current.landClosePosY));
                        serializer.endTag(null, "m_nLandClosePosY");
                        serializer.startTag(null, "m_nEdgePosX");
                        serializer.text(String.valueOf(current.edgePosX));
                        serializer.endTag(null, "m_nEdgePosX");
                        serializer.startTag(null, "m_nEdgePosY");
                        serializer.text(String.valueOf(current.edgePosY));
                        serializer.endTag(null, "m_nEdgePosY");
                        serializer.startTag(null, "m_nEdgePos1X");
                        serializer.text(String.valueOf(current.edgePos1X));
                        serializer.endTag(null, "m_nEdgePos1X");
                        serializer.startTag(null, "m_nEdgePos1Y");
                        serializer.text(String.valueOf(current.edgePos1Y));
                        serializer.endTag(null, "m_nEdgePos1Y");
                        serializer.startTag(null, "m_nFloatingX");
                        serializer.text(String.valueOf(current.floatingX));
                        serializer.endTag(null, "m_nFloatingX");
                        serializer.startTag(null, "m_nFloatingY");
                        serializer.text(String.valueOf(current.floatingY));
                        serializer.endTag(null, "m_nFloatingY");
                        serializer.startTag(null, "m_nClockTotalSize");
                        serializer.text(String.valueOf(current.clockTotalSize));
                        serializer.endTag(null, "m_nClockTotalSize");
                        serializer.startTag(null, "m_nLockscreenType");
                        serializer.text(String.valueOf(current.lockscreenType));
                        serializer.endTag(null, "m_nLockscreenType");
                        serializer.startTag(null, "m_bOnZenbeTro");
                        serializer.text(Boolean.toString(current.onZenbeTro));
                        serializer.endTag(null, "m_bOnZenbeTro");
                        serializer.startTag(null, "m_bOnDayofweek");
                        serializer.text(Boolean.toString(current.showDayOfWeek));
                        serializer.endTag(null, "m_bOnDayofweek");
                        serializer.startTag(null, "m_bOnAnalogDate");
                        serializer.text(Boolean.toString(current.showAnalogDate));
                        serializer.endTag(null, "m_bOnAnalogDate");
                        serializer.startTag(null, "m_bOnShakeOn");
                        serializer.text(Boolean.toString(current.onShakeOn));
                        serializer.endTag(null, "m_bOnShakeOn");
                        serializer.startTag(null, "m_bOnAnalog2");
                        serializer.text(Boolean.toString(current.onAnalog2));
                        serializer.endTag(null, "m_bOnAnalog2");
                        serializer.startTag(null, "m_bRecentShow");
                        serializer.text(Boolean.toString(current.recentShow));
                        serializer.endTag(null, "m_bRecentShow");
                        serializer.startTag(null, "m_bOnOffColor");
                        serializer.text(Boolean.toString(current.onOffColor));
                        serializer.endTag(null, "m_bOnOffColor");
                        serializer.startTag(null, "m_bSameTextSize");
                        serializer.text(Boolean.toString(current.sameTextSize));
                        serializer.endTag(null, "m_bSameTextSize");
                        serializer.startTag(null, "m_bLongHideAll");
                        serializer.text(Boolean.toString(current.longHideAll));
                        serializer.endTag(null, "m_bLongHideAll");
                        serializer.startTag(null, "m_bKeyboardHide");
                        serializer.text(Boolean.toString(current.keyboardHide));
                        serializer.endTag(null, "m_bKeyboardHide");
                        serializer.startTag(null, "m_bSeperateClose");
                        serializer.text(Boolean.toString(current.separateClose));
                        serializer.endTag(null, "m_bSeperateClose");
                        serializer.startTag(null, "m_bNoLimit");
                        serializer.text(Boolean.toString(current.allowOffscreen));
                        serializer.endTag(null, "m_bNoLimit");
                        serializer.startTag(null, "m_bDragmove");
                        serializer.text(Boolean.toString(current.dragMove));
                        serializer.endTag(null, "m_bDragmove");
                        serializer.startTag(null, "m_bHideStatusAll");
                        serializer.text(Boolean.toString(current.hideStatusAll));
                        serializer.endTag(null, "m_bHideStatusAll");
                        serializer.startTag(null, "m_bShowEdge");
                        serializer.text(Boolean.toString(current.showEdge));
                        serializer.endTag(null, "m_bShowEdge");
                        serializer.startTag(null, "m_bSaveEdgeApp");
                        serializer.text(Boolean.toString(current.saveEdgeApp));
                        serializer.endTag(null, "m_bSaveEdgeApp");
                        serializer.startTag(null, "m_bDbclk");
                        serializer.text(Boolean.toString(current.doubleClick));
                        serializer.endTag(null, "m_bDbclk");
                        serializer.startTag(null, "m_bDbclkClose");
                        serializer.text(Boolean.toString(current.doubleClickClose));
                        serializer.endTag(null, "m_bDbclkClose");
                        serializer.startTag(null, "m_bLandPos");
                        serializer.text(Boolean.toString(current.landscapePositions));
                        serializer.endTag(null, "m_bLandPos");
                        serializer.startTag(null, "m_bEdgebar");
                        serializer.text(Boolean.toString(current.edgebar));
                        serializer.endTag(null, "m_bEdgebar");
                        serializer.startTag(null, "m_bShowonlyonlockscreen");
                        serializer.text(Boolean.toString(current.showOnlyOnLockScreen));
                        serializer.endTag(null, "m_bShowonlyonlockscreen");
                        serializer.startTag(null, "m_bNotShowonlyonlockscreen");
                        serializer.text(Boolean.toString(current.hideOnLockScreenOnly));
                        serializer.endTag(null, "m_bNotShowonlyonlockscreen");
                        serializer.startTag(null, "m_nBatterySound");
                        serializer.text(String.valueOf(current.batterySound));
                        serializer.endTag(null, "m_nBatterySound");
                        serializer.startTag(null, "m_sBatterySound");
                        if (current.batterySoundPath.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.batterySoundPath);
                        }
                        serializer.endTag(null, "m_sBatterySound");
                        serializer.startTag(null, "m_sTimeZoneTopId");
                        if (current.timeZoneTopId.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.timeZoneTopId);
                        }
                        serializer.endTag(null, "m_sTimeZoneTopId");
                        serializer.startTag(null, "m_sTimeZoneBottomId");
                        if (current.timeZoneBottomId.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.timeZoneBottomId);
                        }
                        serializer.endTag(null, "m_sTimeZoneBottomId");
                        serializer.startTag(null, "m_sTimeZoneAnalog1Id");
                        if (current.timeZoneAnalog1Id.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.timeZoneAnalog1Id);
                        }
                        serializer.endTag(null, "m_sTimeZoneAnalog1Id");
                        serializer.startTag(null, "m_sTimeZoneAnalog2Id");
                        if (current.timeZoneAnalog2Id.length() == 0) {
                            serializer.text("\\e");
                        } else {
                            serializer.text(current.timeZoneAnalog2Id);
                        }
                        serializer.endTag(null, "m_sTimeZoneAnalog2Id");
                        serializer.startTag(null, "m_nUITextSize");
                        serializer.text(String.valueOf(current.uiTextSize));
                        serializer.endTag(null, "m_nUITextSize");
                        // Closes the root element; every element written above is a direct child
                        // of settings.
                        serializer.endTag(null, "settings");
                        serializer.endDocument();
                        serializer.flush();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(bufferedOutputStream, th);
                        throw th;
                    }
                    // Closing the buffered stream flushes it and closes the file stream beneath
                    // it.
                    CloseableKt.closeFinally(bufferedOutputStream, null);
                } catch (Throwable th) {
                    // Any write or close failure lands here. The file stream is closed with the
                    // failure attached, the rethrown exception is caught just below, and the
                    // temporary file is removed. settingsDirty stays set, so a later call writes
                    // again.
                    try {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    } catch (Exception ignored) {
                    }
                    file3.delete();
                    return;
                }
                try {
                    CloseableKt.closeFinally(fileOutputStream, null);
                    // API 26 and later pass REPLACE_EXISTING and ATOMIC_MOVE to FileMover.move.
                    // Older releases delete any existing target and then rename the temporary file
                    // onto it; if the rename fails, the temporary file is removed.
                    if (Build.VERSION.SDK_INT >= 26) {
                        FileMover.move(file3.toPath(), file2.toPath(),
                                new CopyOption[]{StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE});
                    } else {
                        if (file2.exists()) {
                            file2.delete();
                        }
                        if (!file3.renameTo(file2)) {
                            file3.delete();
                            return;
                        }
                    }
                } catch (Exception e) {
                    file3.delete();
                    return;
                }
                // Reached only after the new file is in place.
                zenbetro.settingsDirty = false;
            }
        }
    }

    /**
     * Shows settings.analogPosX on its picker pair, progress bar and item icon, whichever exist,
     * and marks positionsChanged. This position has no landscape variant, so both orientations
     * show the same field. Icon 25 marks the value 0 and icon 24 any other value.
     */
    public static void refreshAnalogPosX() {
        PickerPair pickerPair = zenbetro.analogXPicker;
        if (pickerPair != null) {
            pickerPair.setValues(zenbetro.settings.analogPosX);
        }
        ProgressBar progressBar = zenbetro.analogXBar;
        if (progressBar != null) {
            progressBar.setProgress(zenbetro.settings.analogPosX);
        }
        if (zenbetro.analogXItem != null) {
            if (zenbetro.settings.analogPosX == 0) {
                ClockItem clockItem = zenbetro.analogXItem;
                if (clockItem != null) {
                    clockItem.setIcon(25, 0);
                }
            } else {
                ClockItem clockItem = zenbetro.analogXItem;
                if (clockItem != null) {
                    clockItem.setIcon(24, 0);
                }
            }
        }
        // Only flags the change; whatever reads positionsChanged applies the new position.
        zenbetro.positionsChanged = true;
    }

    /**
     * Same as refreshAnalogPosX for analogPosY, which also has no landscape variant.
     */
    public static void refreshAnalogPosY() {
        PickerPair pickerPair = zenbetro.analogYPicker;
        if (pickerPair != null) {
            pickerPair.setValues(zenbetro.settings.analogPosY);
        }
        ProgressBar progressBar = zenbetro.analogYBar;
        if (progressBar != null) {
            progressBar.setProgress(zenbetro.settings.analogPosY);
        }
        if (zenbetro.analogYItem != null) {
            if (zenbetro.settings.analogPosY == 0) {
                ClockItem clockItem = zenbetro.analogYItem;
                if (clockItem != null) {
                    clockItem.setIcon(25, 0);
                }
            } else {
                ClockItem clockItem = zenbetro.analogYItem;
                if (clockItem != null) {
                    clockItem.setIcon(24, 0);
                }
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Second analog clock's X position. With landscapePositions on and the screen in landscape,
     * the land field is shown; otherwise the portrait field is. The two are stored separately in
     * settings, so turning the device changes what the controls display.
     */
    public static void refreshAnalog2PosX() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosXAnalog2;
        } else {
            position = settings.posXAnalog2;
        }
        PickerPair pickerPair = zenbetro.analog2XPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.analog2XBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.analog2XItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Battery X position, chosen between landPosXBattery and posXBattery by the same landscape
     * rule. Icon 25 shows at 0 and 24 for any other value.
     */
    public static void refreshBatteryPosX() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosXBattery;
        } else {
            position = settings.posXBattery;
        }
        PickerPair pickerPair = zenbetro.batteryXPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.batteryXBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.batteryXItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Progress X position: landPosXProgress only when landscapePositions is on and the screen is
     * in landscape, otherwise posXProgress.
     */
    public static void refreshProgressPosX() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosXProgress;
        } else {
            position = settings.posXProgress;
        }
        PickerPair pickerPair = zenbetro.progressXPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.progressXBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.progressXItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Volume X position: landPosXVolume only in landscape with landscapePositions on, otherwise
     * posXVolume.
     */
    public static void refreshVolumePosX() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosXVolume;
        } else {
            position = settings.posXVolume;
        }
        PickerPair pickerPair = zenbetro.volumeXPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.volumeXBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.volumeXItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Second analog clock's Y position, by the same rule as refreshAnalog2PosX applied to the Y
     * fields.
     */
    public static void refreshAnalog2PosY() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosYAnalog2;
        } else {
            position = settings.posYAnalog2;
        }
        PickerPair pickerPair = zenbetro.analog2YPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.analog2YBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.analog2YItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Progress Y position, by the same rule as refreshProgressPosX applied to the Y fields.
     */
    public static void refreshProgressPosY() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosYProgress;
        } else {
            position = settings.posYProgress;
        }
        PickerPair pickerPair = zenbetro.progressYPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.progressYBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.progressYItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Volume Y position, by the same rule as refreshVolumePosX applied to the Y fields.
     */
    public static void refreshVolumePosY() {
        ClockSettings settings = zenbetro.settings;
        int position;
        if (settings.landscapePositions && zenbetro.screenInLandscape) {
            position = settings.landPosYVolume;
        } else {
            position = settings.posYVolume;
        }
        PickerPair pickerPair = zenbetro.volumeYPicker;
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        ProgressBar progressBar = zenbetro.volumeYBar;
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        ClockItem clockItem = zenbetro.volumeYItem;
        if (clockItem != null) {
            if (position == 0) {
                clockItem.setIcon(25, 0);
            } else {
                clockItem.setIcon(24, 0);
            }
        }
        zenbetro.positionsChanged = true;
    }

    /**
     * Starts or stops OnLock_ServiceSpeak according to settings.playTime. A playTime of 0 stops
     * the service; any other value starts it through ServiceStarter with isend set to false.
     * Exceptions from either call are swallowed, so the service can stay in its previous state
     * with no report.
     */
    public static void toggleSpeakService(Context context) {
        try {
            Intent intent = new Intent(context, OnLock_ServiceSpeak.class);
            if (zenbetro.settings.playTime == 0) {
                intent.putExtra("isend", true);
                context.stopService(intent);
                return;
            }
            intent.putExtra("isend", false);
            ServiceStarter.start(context, intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks up the optional FLAC extension by reflection. If the library reports it is available,
     * the extractor's constructor taking one int is returned, typed as a MediaExtractor subclass;
     * otherwise null. A class that cannot be loaded throws ClassNotFoundException to the caller
     * rather than giving null.
     */
    @Override
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int[] order = ExtractorRegistry.order;
        // isAvailable is static, so invoke gets null as its receiver. Boolean.TRUE.equals also
        // treats a null answer as unavailable.
        Object available = Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null);
        if (Boolean.TRUE.equals(available)) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class)
                    .getConstructor(Integer.TYPE);
        }
        return null;
    }

    /**
     * Reads nothing, leaves input untouched and always answers -1.
     */
    @Override
    public final long read(InputReader input) {
        return -1L;
    }

    /**
     * Copies the bytes from start up to but not including end into a new ByteBlock. The bounds are
     * 0 <= start <= end <= length, and anything else throws IndexOutOfBoundsException. Example:
     * for a 10-byte block, start 2 and end 5 yield 3 bytes, start 5 and end 5 yield an empty
     * block, and end 11 throws.
     */
    @Override
    public final ByteBlock subArray(ByteBlock block, int start, int end) {
        if (start >= 0 && start <= end) {
            byte[] bytes = block.bytes;
            int length = bytes.length;
            if (end <= length && start <= end && end <= length) {
                int size = end - start;
                byte[] copy;
                // An empty range gets its own zero-length array, and a non-empty range a fresh
                // copy, so the result never shares the source array.
                if (size == 0) {
                    copy = new byte[0];
                } else {
                    copy = new byte[size];
                    System.arraycopy(bytes, start, copy, 0, size);
                }
                return new ByteBlock(copy);
            }
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * A new FactoryProduct on every call.
     */
    @Override
    public final Object createInstance() {
        return new FactoryProduct();
    }

    /**
     * Delegates to the block's own byteAt.
     */
    @Override
    public final byte byteAt(ByteBlock block, int index) {
        return block.byteAt(index);
    }

    /**
     * Time 1 X: landTimePosX1 when landPos is on in landscape, otherwise timePosX1. Controls,
     * state and flag are handled as in refreshAnalog2PosX.
     */
    public static void refreshTimePosX1() {
        ClockSettings settings = zenbetro.settings;
        showPosition(zenbetro.time1XPicker, zenbetro.time1XBar, zenbetro.time1XItem,
                settings.landscapePositions && zenbetro.screenInLandscape ? settings.landTimePosX1 : settings.timePosX1);
    }

    /** Same as refreshTimePosX1, for the Y position of time 1. */
    public static void refreshTimePosY1() {
        ClockSettings settings = zenbetro.settings;
        showPosition(zenbetro.time1YPicker, zenbetro.time1YBar, zenbetro.time1YItem,
                settings.landscapePositions && zenbetro.screenInLandscape ? settings.landTimePosY1 : settings.timePosY1);
    }

    /** Same as refreshTimePosX1, for the X position of time 2. */
    public static void refreshTimePosX2() {
        ClockSettings settings = zenbetro.settings;
        showPosition(zenbetro.time2XPicker, zenbetro.time2XBar, zenbetro.time2XItem,
                settings.landscapePositions && zenbetro.screenInLandscape ? settings.landTimePosX2 : settings.timePosX2);
    }

    /** Same as refreshTimePosX1, for the Y position of time 2. */
    public static void refreshTimePosY2() {
        ClockSettings settings = zenbetro.settings;
        showPosition(zenbetro.time2YPicker, zenbetro.time2YBar, zenbetro.time2YItem,
                settings.landscapePositions && zenbetro.screenInLandscape ? settings.landTimePosY2 : settings.timePosY2);
    }

    /** Same as refreshBatteryPosX, for the Y position of the battery. */
    public static void refreshBatteryPosY() {
        ClockSettings settings = zenbetro.settings;
        showPosition(zenbetro.batteryYPicker, zenbetro.batteryYBar, zenbetro.batteryYItem,
                settings.landscapePositions && zenbetro.screenInLandscape ? settings.landPosYBattery : settings.posYBattery);
    }

    /**
     * Pushes one position to whichever of its picker, bar and item exist; the item shows the
     * off state at 0. positionsChanged is set for whoever applies positions next.
     */
    private static void showPosition(PickerPair pickerPair, ProgressBar progressBar, ClockItem clockItem, int position) {
        if (pickerPair != null) {
            pickerPair.setValues(position);
        }
        if (progressBar != null) {
            progressBar.setProgress(position);
        }
        if (clockItem != null) {
            clockItem.setIcon(position == 0 ? 25 : 24, 0);
        }
        zenbetro.positionsChanged = true;
    }
}
