package unnamed;

import com.zenbetro.ClockLayout;
import com.zenbetro.ClockWallpaperService;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ClockSettings {

    public long startTime;

    public long endTime;

    public int styleIndex;

    public int contrastLevel;

    public boolean serviceEnabled;

    public int fontIndex;

    public boolean showBattery;

    public int accentColor;

    public boolean showAlarm;

    public boolean showNotifications;

    public int colorIndex;

    public int backgroundIndex;

    public boolean showWeather;

    public int animationIndex;

    public int formatIndex;

    public boolean showSteps;

    public int languageIndex;

    public boolean entryHidden;

    public int positionIndex;

    public boolean entryMode;

    public int alignmentIndex;

    public int shapeIndex;

    public int iconStyle;

    public boolean showCalendar;

    public int effectIndex;

    public boolean showMissedCalls;

    public int dateFormatIndex;

    public int timeFormatIndex;

    public boolean showLogo;

    public int layoutIndex;

    public int themeIndex;

    public int tertiaryIndex;

    public boolean showBorder;

    public int primaryIndex;

    public int secondaryIndex;

    public boolean weatherEnabled;

    public boolean showShadow;

    public int delayCount;

    public int shadowSize;

    public int alignmentMode;

    public boolean vibrateEnabled;

    public int themeMode;

    public boolean soundEnabled;

    public boolean use24Hour;

    public boolean nightMode;

    public boolean useLeadingZero;

    public boolean dimmed;

    public boolean useBoldFont;

    public int layoutStyle;

    public int textSizeMode;

    public boolean useItalicFont;

    public int referenceSecond;

    public boolean useOutline;

    public int paddingLeft;

    public boolean useGradient;

    public int paddingTop;

    public int mainMode;

    public boolean useAnimation;

    public int marginSize;

    public boolean usePocketMode;

    public boolean useDoubleTap;

    public boolean useSwipe;

    public int scheduleMode;

    public boolean useChargingOnly;

    public int statusCode;

    public boolean useSchedule;

    public boolean useBurnInShift;

    public boolean alwaysOnState;

    public boolean monthsHidden;

    public boolean weekdaysHidden;

    public int altMode;

    public boolean useHaptics;

    public boolean active = true;

    public int[] ids = {};

    public int referenceYear = 2017;

    public int referenceMonth = 4;

    public int referenceDay = 28;

    public int referenceHour = 6;

    public int referenceMinute = 30;

    public boolean dateEnabled = true;

    public boolean timeEnabled = true;

    public String yearMonthText = "";

    public String titleText = "";

    public String weekLabelText = "";

    public String yearLabelText = "";

    public String weekdayLabelText = "";

    public String monthText = "";

    public String yearText = "";

    public String weekText = "";

    public String deviceName = "";

    public String weekdayText = "";

    public String tertiaryLabel = "";

    public String weekdaySymbols = "";

    public String customTimeText = "";

    public String customDayText = "";

    public String primaryLabel = "";

    public String secondaryLabel = "";

    public int displayCount = 1;

    public String customFontName = "";

    public String backgroundImageName = "";

    public int baseDelayCount = 24;

    public int lastDelayCount = 24;

    public int hourTextSize = 24;

    public int minuteTextSize = 24;

    public int dateTextSize = 24;

    public int idleTimeout = 30;

    public int screenTimeout = 10;

    public int infoTextSize = 40;

    public int cornerRadius = 4;

    public int onHour = 6;

    public int onMinute = 30;

    public int offHour = 6;

    public int offMinute = 30;

    public int opacityPercent = 100;

    public int dimPercent = 25;

    public int minRefresh = 120;

    public int refreshStep = 40;

    public int primaryAlpha = 255;

    public int secondaryAlpha = 255;

    public int primaryRed = 136;

    public int primaryGreen = 116;

    public int primaryBlue = 100;

    public int secondaryRed = 205;

    public int secondaryGreen = 116;

    public int secondaryBlue = 100;

    public int primaryIntensity = 100;

    public int secondaryIntensity = 100;

    public int frameWidth = 200;

    public int frameOffset = 20;

    public int panelWidth = 200;

    public int panelAlpha = 100;

    public int badgeWidth = 200;

    public int badgeAlpha = 100;

    public int iconWidth = 200;

    public int iconOffset = 20;

    public int dateWidth = 200;

    public int weekdayWidth = 200;

    public int batteryWidth = 200;

    public int alarmWidth = 200;

    public int notificationWidth = 200;

    public int notificationAlpha = 100;

    public int weatherWidth = 200;

    public int weatherAlpha = 100;

    public int logoWidth = 200;

    public int logoHeight = 170;

    public int mainSize1 = 43;

    public int mainSize2 = 43;

    public int mainSize3 = 43;

    public int mainSize4 = 43;

    public int mainSize5 = 43;

    public int mainSize6 = 43;

    public int mainStep1 = 10;

    public int mainStep2 = 20;

    public int mainStep3 = 30;

    public int mainStep4 = 40;

    public int mainStep5 = 40;

    public int altSize1 = 43;

    public int altSize2 = 43;

    public int altSize3 = 43;

    public int altSize4 = 43;

    public int altSize5 = 43;

    public int altSize6 = 43;

    public int altStep1 = 10;

    public int altStep2 = 20;

    public int altStep3 = 30;

    public int altStep4 = 40;

    public int altStep5 = 40;

    public int maxBrightness = 95;

    public boolean showSeconds = true;

    public boolean showDate = true;

    public boolean showWeekday = true;

    public boolean showHourMarks = true;

    public boolean showMinuteMarks = true;

    public boolean showDial = true;

    public boolean autoDim = true;

    public boolean showClock = true;

    public boolean useProximity = true;

    public boolean useLightSensor = true;

    public String wordsText = "";

    public String entriesText = "";

    public int spacing = 40;

    public final ArrayList parsedWords = new ArrayList<>();

    public final ArrayList entries = new ArrayList<>();

    public final void setPrimaryLabel(String value, int index) {
        value.getClass();
        this.primaryIndex = index;
        this.primaryLabel = value;
        zenbetro.settingsChanged = true;
        zenbetro.layoutVersion++;
        zenbetro.labelCacheIndex = -1;
    }

    public final void setStatusCode(int paramInt) {
        if (this.statusCode == paramInt)
            return;
        if ((this.statusCode == 0) || (paramInt == 0))
            zenbetro.layoutVersion++;
        this.statusCode = paramInt;
        zenbetro.settingsChanged = true;
        zenbetro.redrawNeeded = true;
    }

    public final void setAltSize6(int paramInt) {
        this.altSize6 = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void setAltSize3(int paramInt) {
        this.altSize3 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize5(int paramInt) {
        this.altSize5 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize4(int paramInt) {
        this.altSize4 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep5(int paramInt) {
        this.altStep5 = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void setAltStep2(int paramInt) {
        this.altStep2 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep4(int paramInt) {
        this.altStep4 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep3(int paramInt) {
        this.altStep3 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize1(int paramInt) {
        this.altSize1 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltSize2(int paramInt) {
        this.altSize2 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltMode(int paramInt) {
        this.altMode = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setAltStep1(int paramInt) {
        this.altStep1 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setLayoutStyle(int value) {
        if(this.layoutStyle == value)return;
        zenbetro.settingsChanged=true;
        this.layoutStyle=value;
        zenbetro.redrawNeeded=true;
        ++zenbetro.layoutVersion;
    }

    public final void setMainSize6(int paramInt) {
        this.mainSize6 = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void setMainSize3(int paramInt) {
        this.mainSize3 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainSize5(int paramInt) {
        this.mainSize5 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainSize4(int paramInt) {
        this.mainSize4 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainStep5(int paramInt) {
        this.mainStep5 = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void setMainStep2(int paramInt) {
        this.mainStep2 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainStep4(int paramInt) {
        this.mainStep4 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMainStep3(int paramInt) {
        this.mainStep3 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setMinRefresh(int value) {
        if(value<0)value=0;
        this.minRefresh=value;
        zenbetro.settingsChanged=true;
    }

    public final void setDelayCount(int count) {
        if (this.delayCount == count)
            return;
        this.delayCount = count;
        this.autoDim = this.delayCount <= 0;
        zenbetro.settingsChanged = true;
    }

    public final void setSecondaryLabel(String value, int index) {
        value.getClass();
        this.secondaryIndex = index;
        this.secondaryLabel = value;
        zenbetro.settingsChanged = true;
    }

    public final void addEntry(String str) {
        str.getClass();
        ArrayList list = this.entries;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (MiscUtils.objectEquals(list.get(i), str)) {
                return;
            }
        }
        list.add(str);
        this.rebuildJoinedText();
        ++zenbetro.entriesVersion;
    }

    public final void setAlignmentMode(int value) {
        if(this.alignmentMode==value)return;
        this.alignmentMode=value;
        zenbetro.settingsChanged=true;
    }

    public final void rebuildJoinedText() {
        this.entriesText = "";
        ArrayList list = this.entries;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            this.entriesText = this.entriesText + (String) list.get(i);
            this.entriesText = this.entriesText.concat("");
        }
    }

    public final void setMarginSize(int paramInt) {
        this.marginSize = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void parseWords() {
        CharSequence text = this.wordsText;
        Matcher matcher = Pattern.compile("").matcher(text);
        List parts;
        if (!matcher.find()) {
            parts = ListHelpers.singletonList(text.toString());
        } else {
            ArrayList found = new ArrayList(10);
            int index = 0;
            do {
                found.add(text.subSequence(index, matcher.start()).toString());
                index = matcher.end();
            } while (matcher.find());
            found.add(text.subSequence(index, text.length()).toString());
            parts = found;
        }

        // Drop the trailing empty parts
        Collection lastNonEmpty = EmptyListHolder.INSTANCE;
        if (!parts.isEmpty()) {
            ListIterator itr = parts.listIterator(parts.size());
            while (itr.hasPrevious()) {
                String str = (String) itr.previous();
                if (str.length() != 0) {
                    lastNonEmpty = kotlin.collections.a.a0(itr.nextIndex() + 1, parts);
                    break;
                }
            }
        }

        String[] split = (String[]) lastNonEmpty.toArray(new String[0]);

        this.parsedWords.clear();

        for (String str : split) {
            boolean emptyFound = str.length() <= 0;
            if (!emptyFound) {
                this.parsedWords.add(str);
            }
        }

    }

    public final void setMainSize1(int paramInt) {
        this.mainSize1 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void reparseEntries() {
        CharSequence text = this.entriesText;
        Matcher spaceMatcher = Pattern.compile("").matcher(text);
        List parts;
        if (!spaceMatcher.find()) {
            parts = ListHelpers.singletonList(text.toString());
        } else {
            ArrayList found = new ArrayList(10);
            int lastIndex = 0;
            do {
                String sub = text.subSequence(lastIndex, spaceMatcher.start()).toString();
                found.add(sub);
                lastIndex = spaceMatcher.end();
            } while (spaceMatcher.find());
            String rest = text.subSequence(lastIndex, text.length()).toString();
            found.add(rest);
            parts = found;
        }

        // Drop the trailing empty parts
        Collection lastNonEmpty = EmptyListHolder.INSTANCE;
        if (!parts.isEmpty()) {
            ListIterator iter = parts.listIterator(parts.size());
            while (iter.hasPrevious()) {
                String element = (String) iter.previous();
                if (element.length() != 0) {
                    lastNonEmpty = kotlin.collections.a.a0(iter.nextIndex() + 1, parts);
                    break;
                }
            }
        }

        Object[] chars = lastNonEmpty.toArray(new String[0]);
        String[] words = (String[]) chars;

        ArrayList list = this.entries;
        list.clear();

        for (String word : words) {
            boolean emptyFound = word.length() <= 0;
            if (!emptyFound) {
                list.add(word);
            }
        }
    }

    public final void setMainSize2(int paramInt) {
        this.mainSize2 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void removeEntry(String str) {
        str.getClass();
        Iterator it = this.entries.iterator();
        it.getClass();
        while (it.hasNext()) {
            if (MiscUtils.objectEquals(it.next(), str)) {
                it.remove();
                this.rebuildJoinedText();
                ++zenbetro.entriesVersion;
                return;
            }
        }
    }

    public final void setMainMode(int paramInt) {
        this.mainMode = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setDimmingEnabled(boolean value) {
        if(this.autoDim==value)return;
        zenbetro.settingsChanged=true;
        this.autoDim=value;
        if(value){
            if(this.delayCount>0){
                this.lastDelayCount=this.delayCount;
                this.delayCount=0;
            }
        } else if(this.delayCount<=0){
            this.setDelayCount(this.lastDelayCount);
        }
        zenbetro.layoutVersion++;
    }

    public final void setMainStep1(int paramInt) {
        this.mainStep1 = paramInt;
        zenbetro.settingsChanged = true;
        ++ClockWallpaperService.frameDelay;
    }

    public final void setDimmed(boolean value) {
        if(this.dimmed==value)return;
        zenbetro.settingsChanged=true;
        this.dimmed=value;
        zenbetro.redrawNeeded=true;
        ++zenbetro.layoutVersion;
    }

    public final void setSpacing(int value) {
        if(value<0)value=0;
        this.spacing=value;
        zenbetro.settingsChanged=true;
    }

    public final void setServiceEnabled(boolean value) {
        this.serviceEnabled=value;
        zenbetro.settingsChanged=true;
        OnLock_Service.refreshRequested=true;
        ++zenbetro.layoutVersion;
        ClockLayout.updateDisplayFlags();
    }

    public final void setClockTitle(String value) {
        if(this.titleText.equals(value))return;
        this.titleText=value;
        zenbetro.settingsChanged=true;
    }

    public final void setMonthsHidden(boolean value) {
        if(this.monthsHidden==value)return;
        zenbetro.settingsChanged=true;
        this.monthsHidden=value;
    }

    public final void setDeviceName(String value) {
        if(this.deviceName.equals(value))return;
        this.deviceName=value;
        zenbetro.settingsChanged=true;
    }

    public final void setAlwaysOnState(boolean value) {
        if(this.alwaysOnState==value)return;
        zenbetro.settingsChanged=true;
        this.alwaysOnState=value;
        ++zenbetro.layoutVersion;
    }

    public final void setWeekdayText(String value) {
        if(this.weekdayText.equals(value))return;
        this.weekdayText=value;
        zenbetro.settingsChanged=true;
    }

    public final void setWeekdaysHidden(boolean value) {
        zenbetro.settingsChanged=true;
        this.weekdaysHidden=value;
    }

    public final void setWeekText(String value) {
        if(this.weekText.equals(value))return;
        this.weekText=value;
        zenbetro.settingsChanged=true;
    }

    public final void setEntryMode(boolean value) {
        if(this.entryMode==value)return;
        this.entryMode=value;
        zenbetro.settingsChanged=true;
        if(value){
            OnLock_Service.text="";
        }
    }

    public final void setYearText(String value) {
        if(this.yearText.equals(value))return;
        this.yearText=value;
        zenbetro.settingsChanged=true;
    }

    public final void setEntryHidden(boolean paramBoolean)
    {
        if(entryHidden == paramBoolean)return;
        entryHidden = paramBoolean;
        if(entryMode){
            if(!paramBoolean){
                final int i=zenbetro.settings.entries.size();
                for(int j=0;j<i;++j)
                {
                    if(MiscUtils.objectEquals(zenbetro.settings.entries.get(j),OnLock_Service.text))
                    {
                        zenbetro.settingsChanged=true;
                        return;
                    }
                }
                zenbetro.settings.addEntry(OnLock_Service.text);
            } else {
                final int i1=zenbetro.settings.entries.size();
                for(int j1=0;j1<i1;++j1){
                    if(MiscUtils.objectEquals(zenbetro.settings.entries.get(j1),OnLock_Service.text))
                    {
                        zenbetro.settings.removeEntry(OnLock_Service.text);
                        break;
                    }
                }
            }
        }
        zenbetro.settingsChanged=true;
    }

    public final void replaceSecondaryLabel(String value) {
        this.secondaryLabel = value;
    }

    public final void setFrameWidth(int paramInt) {
        this.frameWidth = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void setFrameOffset(int paramInt) {
        this.frameOffset = paramInt;
        zenbetro.settingsChanged = true;
    }

    public final void setTertiaryLabel(String paramString, int varNumberInt) {
        if (this.tertiaryLabel.equals(paramString)) {
            if (this.tertiaryIndex == varNumberInt)
                return;
        }
        this.tertiaryIndex = varNumberInt;
        this.tertiaryLabel = paramString;
        zenbetro.settingsChanged = true;
    }

    public final void setScreenTimeout(int varNumberInt) {
        if (varNumberInt > 120) {
            varNumberInt = 120;
        } else if (varNumberInt < 0) {
            varNumberInt = 0;
        }

        this.screenTimeout = varNumberInt;
        zenbetro.layoutVersion++;

        zenbetro.settingsChanged = true;
        if (zenbetro.settings.screenTimeout > 0) {
            ClockLayout controller = OnLock_Service.controller;
            if (OnLock_Service.isRunning) {
                OnLock_Service instance = OnLock_Service.instance;
                if (instance != null) {
                    controller.updateHands(instance, false);
                }
            }
        }

    }

    public final void setIdleTimeout(int value) {
        if (value > 120) {
            value = 120;
        } else if (value < 0) {
            value = 0;
        }
        this.idleTimeout = value;
        zenbetro.settingsChanged = true;
    }

    public final void setThemeMode(int paramInt) {
        if (this.themeMode == paramInt)
            return;
        this.themeMode = paramInt;
        zenbetro.settingsChanged = true;
        zenbetro.themeChanged = true;
        zenbetro.layoutVersion++;
    }

    public final void setSecondaryBlue(int paramInt) {
        this.secondaryBlue = paramInt;
        zenbetro.settingsChanged = true;
        ClockLayout.clearCaches();
    }

    public final void setSecondaryRed(int paramInt) {
        this.secondaryRed = paramInt;
        zenbetro.settingsChanged = true;
        ClockLayout.clearCaches();
    }

    public final void setSecondaryGreen(int paramInt) {
        this.secondaryGreen = paramInt;
        zenbetro.settingsChanged = true;
        ClockLayout.clearCaches();
    }

    public final void setPrimaryBlue(int paramInt) {
        this.primaryBlue = paramInt;
        zenbetro.settingsChanged = true;
        ClockLayout.clearCaches();
    }

    public final void setPrimaryRed(int paramInt) {
        this.primaryRed = paramInt;
        zenbetro.settingsChanged = true;
        ClockLayout.clearCaches();
    }

    public final void setPrimaryGreen(int paramInt) {
        this.primaryGreen = paramInt;
        zenbetro.settingsChanged = true;
        ClockLayout.clearCaches();
    }

    public final void setRefreshStep(int varValue) {
        if (varValue < 0)
            varValue = 0;
        refreshStep = varValue;
        zenbetro.settingsChanged = true;
    }
}
