/*
 * Does the work of the clock and speech services' starts for the given Service, choosing the path
 * by kind. Both paths first honour an "isend" stop and load settings if needed. They keep
 * receivers, handler, engine and task in static fields of the service classes, so a repeated start
 * reuses them instead of creating duplicates. The clock path ends by running the first tick and
 * reposting the notification; the speech path may speak at once.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.zenbetro.ClockLayout;
import com.zenbetro.OnLock_BroadcastReceiver;
import com.zenbetro.OnLock_Service;
import com.zenbetro.OnLock_ServiceSpeak;
import com.zenbetro.zenbetro;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * The real start of a service, posted by its onStartCommand once it is in the foreground.
 * Kind 3 starts the floating clock (OnLock_Service), kind 4 the speech service.
 */
public final class ServiceStartRunnable implements Runnable {
    private final Service service;
    private final Intent intent;
    private final byte kind;
    /** The service the StateReceiver of OnLock_Service.receiverHolder is registered with. */
    private static Service stateReceiverOwner;

    public ServiceStartRunnable(Service service, Intent intent, byte kind) {
        this.service = service;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Other kinds do nothing.
        switch (this.kind) {
            case 3:
                startClock();
                break;
            case 4:
                startSpeech();
                break;
            default:
                break;
        }
    }

    /**
     * An "isend" start stops the clock. Otherwise the settings are loaded, the receivers that the
     * system only delivers to running code are registered (battery, screen, configuration,
     * unlock), the clock windows and the notification panel are built, and the tick loop starts.
     */
    private void startClock() {
        // The stop request is checked before anything is set up, so an "isend" start never sets
        // instance or registers receivers.
        if (this.intent != null && this.intent.getBooleanExtra("isend", false)) {
            this.service.stopSelf();
            return;
        }
        // instance is set first because the touch and sensor handlers treat a null instance as no
        // running clock.
        OnLock_Service.instance = (OnLock_Service) this.service;
        if (!zenbetro.settingsLoaded) {
            ClockHelper.loadSettings(this.service);
        }
        ClockLayout.updateScreenMetrics();
        ClockLayout.updateWindowFlags();
        registerReceivers();
        ClockLayout.registerSensor();
        // The handler and task are created once and kept across starts, which is what lets
        // removeCallbacks below find an earlier post.
        if (OnLock_Service.handler == null) {
            OnLock_Service.handler = new Handler(Looper.getMainLooper());
        }
        if (OnLock_Service.updateTask == null) {
            OnLock_Service.updateTask = new BackgroundTask((byte) 3);
        }
        // A second start must not add a second loop: the pending pass is dropped. The first pass
        // runs now, so the windows it builds show the current time at once; it reposts itself.
        OnLock_Service.handler.removeCallbacks(OnLock_Service.updateTask);
        OnLock_Service.updateTask.run();
        // true also marks the widget views for redraw before the notification is posted again.
        NotificationHelper.updateNotification(this.service, true);
    }

    /**
     * The hide actions reach OnLock_BroadcastReceiver through the manifest; registering them here
     * too would deliver each hide twice, and a toggle would undo itself.
     */
    private void registerReceivers() {
        // Created only once; a later start leaves the existing registration in place.
        if (OnLock_Service.broadcastReceiver == null) {
            IntentFilter filter = new IntentFilter();
            // BATTERY_CHANGED is sticky, so the current battery state arrives right after
            // registration without waiting for a change.
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            OnLock_Service.broadcastReceiver = new OnLock_BroadcastReceiver();
            register(OnLock_Service.broadcastReceiver, filter);
        }
        // onDestroy unregisters the holder's receiver but keeps the holder, so a new service
        // instance registers a new one.
        if (OnLock_Service.receiverHolder == null || stateReceiverOwner != this.service) {
            // stateReceiverOwner is static and outlives the service. Comparing it with
            // this.service tells a new service instance apart from a second start of the same one.
            stateReceiverOwner = this.service;
            IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
            // A new holder replaces the old one each time, so it always names the receiver
            // registered last.
            OnLock_Service.receiverHolder = new ReceiverRegistration(new StateReceiver(), filter);
            register(OnLock_Service.receiverHolder.receiver, filter);
        }
    }

    private void register(android.content.BroadcastReceiver receiver, IntentFilter filter) {
        // From Android 13 a runtime receiver is given an explicit exported flag, and this passes
        // RECEIVER_EXPORTED there. Older releases use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.service.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.service.registerReceiver(receiver, filter);
        }
    }

    /**
     * An "isend" start stops the speech service. Otherwise the engine is started once, the time
     * is formatted in the clock's language and the device's 12/24-hour choice, and the screen-on
     * receiver is registered. An "isspeak" start also says the time now.
     */
    private void startSpeech() {
        if (this.intent != null && this.intent.getBooleanExtra("isend", false)) {
            this.service.stopSelf();
            return;
        }
        if (!zenbetro.settingsLoaded) {
            ClockHelper.loadSettings(this.service);
        }
        ClockSettings settings = zenbetro.settings;
        Locale locale;
        // forceEnglish wins when both flags are set; with neither, the device locale is used.
        if (settings.forceEnglish) locale = Locale.ENGLISH;
        else if (settings.forceJapanese) locale = Locale.JAPANESE;
        else locale = Locale.getDefault();
        // Kept in a static field so SpeakReceiver.onInit can apply it once the engine is up.
        OnLock_ServiceSpeak.locale = locale;
        OnLock_ServiceSpeak.timeFormat = new SimpleDateFormat(
                android.text.format.DateFormat.is24HourFormat(this.service) ? "H:mm" : "h:mm a", locale);
        // Registered once; later starts keep the same receiver, which also serves as the engine's
        // listeners.
        if (OnLock_ServiceSpeak.speakReceiver == null) {
            OnLock_ServiceSpeak.speakReceiver = new SpeakReceiver();
            register(OnLock_ServiceSpeak.speakReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        }
        if (OnLock_ServiceSpeak.textToSpeech == null) {
            // ttsReady stays false until SpeakReceiver.onInit reports a working engine.
            OnLock_ServiceSpeak.ttsReady = false;
            OnLock_ServiceSpeak.speakParams = new HashMap();
            // Utterances go to the music stream; the value is passed as a string, as the params
            // map requires.
            OnLock_ServiceSpeak.speakParams.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(AudioManager.STREAM_MUSIC));
            // The receiver hears the engine's start and speaks what was asked meanwhile.
            OnLock_ServiceSpeak.textToSpeech = new TextToSpeech(this.service, OnLock_ServiceSpeak.speakReceiver);
        } else if (OnLock_ServiceSpeak.ttsReady) {
            // A running engine only needs the possibly changed locale. One still starting gets the
            // locale in onInit instead.
            OnLock_ServiceSpeak.textToSpeech.setLanguage(locale);
        }
        if (this.intent != null && this.intent.getBooleanExtra("isspeak", false)) {
            // "once" ends the service after speaking, unless screen-on speech keeps it running.
            OnLock_ServiceSpeak.stopWhenDone = this.intent.getBooleanExtra("bonce", false) && settings.playTime == 0;
            // bnotchangevol is inverted before it is passed on, so an intent without that extra
            // passes true.
            OnLock_ServiceSpeak.speakTime(this.service, this.intent.getBooleanExtra("bonlytime", false),
                    !this.intent.getBooleanExtra("bnotchangevol", false));
        }
    }
}
