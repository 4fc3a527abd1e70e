/*
 * Speaks the clock's time, or its date and time, through Android's TextToSpeech engine from within
 * a foreground service. Its state is static, and speakState carries a request across the gap until
 * the engine is ready. speakTime formats the text and can lower other audio while it speaks;
 * releaseFocus gives that audio its volume back. The start-up path mirrors the clock service,
 * using ID 584. On destroy the service shuts the engine down and stops or restarts BitmapLoader
 * depending on the settings.
 */
package com.zenbetro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BitmapLoader;
import unnamed.ClockHelper;
import unnamed.ServiceLocator;
import unnamed.ChannelSupport;
import unnamed.NotificationBuilder;
import unnamed.ForegroundStarter;
import unnamed.ServiceStartRunnable;
import unnamed.SpeakReceiver;

public final class OnLock_ServiceSpeak extends Service {
    public static NotificationManager notificationManager;
    public static OnLock_ServiceSpeak instance;
    /**
     * Must be non-null before speakTime reaches a ready engine, since it is used as the map of
     * parameters for speak.
     */
    public static HashMap speakParams;
    public static TextToSpeech textToSpeech;
    /**
     * 0 means no spoken request is waiting.
     */
    public static byte speakState;
    public static SpeakReceiver speakReceiver;
    public static boolean ttsReady;
    /**
     * While this is null, speakTime only records the request instead of speaking it.
     */
    public static SimpleDateFormat timeFormat;
    public static Locale locale;
    public static final AtomicBoolean running = new AtomicBoolean(true);
    /**
     * Used both as the notification ID and as the suffix of the channel ID, so the two always
     * agree.
     */
    public final short notificationId;
    /**
     * Set by a "once" start while screen-on speech is off: the service ends after that utterance.
     */
    public static boolean stopWhenDone;
    /**
     * Whether the pending or current utterance lowers other audio while it plays; a start with
     * bnotchangevol leaves other audio as it is.
     */
    public static boolean duckOthers;
    /**
     * Non-null only between a ducking speakTime and the next releaseFocus.
     */
    public static AudioFocusRequest focusRequest;

    public OnLock_ServiceSpeak() {
        notificationId = 584;
    }

    /**
     * Says the time (onlyTime) or the date and the time, as the clock shows them: with the user's
     * time offset and in the clock's time zone. While the engine is still starting, the request
     * waits in speakState (1 time, 2 date and time) for SpeakReceiver.onInit.
     */
    public static void speakTime(Context context, boolean onlyTime, boolean duck) {
        duckOthers = duck;
        if (textToSpeech == null || !ttsReady || timeFormat == null) {
            // Only the latest request is kept; for example, a time-only call followed by a date
            // call leaves 2.
            speakState = onlyTime ? (byte) 1 : (byte) 2;
            return;
        }
        speakState = 0;
        // timeAdjust is added to the epoch milliseconds, so a value of 60000 makes the service
        // speak a time one minute ahead of the system clock.
        Date now = new Date(System.currentTimeMillis() + zenbetro.settings.timeAdjust);
        // An empty ID means the device's default zone. TimeZone.getTimeZone returns GMT for an ID
        // it does not recognise.
        TimeZone zone = zenbetro.settings.timeZoneTopId.length() > 0
                ? TimeZone.getTimeZone(zenbetro.settings.timeZoneTopId) : TimeZone.getDefault();
        timeFormat.setTimeZone(zone);
        String text = timeFormat.format(now);
        if (!onlyTime) {
            DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale);
            dateFormat.setTimeZone(zone);
            text = dateFormat.format(now) + ", " + text;
        }
        if (duck) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK lets other apps keep playing at a lowered
                // volume instead of pausing.
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK).build();
                audioManager.requestAudioFocus(focusRequest);
            }
        }
        speakParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "time");
        // QUEUE_FLUSH drops anything still queued or being spoken, so only the newest announcement
        // is heard. The utterance ID "time" is what progress callbacks receive.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, speakParams);
    }

    /**
     * Gives other audio its volume back once an utterance has ended.
     */
    public static void releaseFocus() {
        // Reads the fields into locals and clears focusRequest before abandoning it, so a repeated
        // call finds nothing left to release.
        AudioFocusRequest request = focusRequest;
        OnLock_ServiceSpeak service = instance;
        if (request != null && service != null) {
            focusRequest = null;
            AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocusRequest(request);
            }
        }
    }

    /**
     * Clears the flag before stopping, so the next start does not inherit it; with no instance,
     * only the flag is cleared.
     */
    public static void finishOnce() {
        stopWhenDone = false;
        if (instance != null) {
            instance.stopSelf();
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        running.set(true);
        super.onCreate();
        instance = this;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // stop ends any speech that is in progress, and shutdown frees the engine. Setting the
            // field to null makes later speakTime calls wait for a new engine.
            if (textToSpeech != null) {
                textToSpeech.stop();
            }
            if (textToSpeech != null) {
                textToSpeech.shutdown();
            }
            textToSpeech = null;
        } catch (Exception ignored) {
        }
        // An utterance cut short never reports its end, so other audio gets its volume back here.
        releaseFocus();
        // Drops a request that was still waiting for the engine.
        speakState = 0;
        try {
            if (speakReceiver != null) {
                unregisterReceiver(speakReceiver);
                speakReceiver = null;
            }
        } catch (Exception ignored) {
        }
        // Stops BitmapLoader when onZenbeTro is off and restarts it when it is on.
        if (!zenbetro.settings.onZenbeTro) {
            BitmapLoader.stop(this);
        } else {
            BitmapLoader.restart(this, true);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        short itemId = notificationId;
        super.onStartCommand(intent, flags, startId);
        {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    String name = ClockHelper.getStringResourceByName(this, "app_name");
                    ChannelSupport.prepare();
                    // With ID 584 this gives "noti_channel_v2_584", separate from the clock
                    // service's channel.
                    String channelId = "noti_channel_v2_" + (int) itemId;
                    int importance = NotificationManager.IMPORTANCE_LOW;
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, name, importance);
                    notificationChannel.setShowBadge(false);
                    notificationChannel.setSound(null, null);
                    notificationChannel.enableVibration(false);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
            } catch (Exception e) {
            }
            short channelInitialSeed = itemId;
            String channelPrefix = "noti_channel_v2_";
            NotificationBuilder builder = new NotificationBuilder(this, ServiceLocator.concat(channelPrefix, channelInitialSeed));
            builder.contentTitle = NotificationBuilder.limitLength(ClockHelper.getStringResourceByName(this, "app_name"));
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.contentText = NotificationBuilder.limitLength("run");
            builder.priority = -1;
            Notification notification = builder.build();
            try {
                // On Android 14 and later the foreground start goes through ForegroundStarter with
                // the explicit ID; any failure is swallowed, and the service keeps running.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundStarter.startWithId(this, channelInitialSeed, notification);
                } else {
                    startForeground(channelInitialSeed, notification);
                }
            } catch (Exception e) {
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // ServiceStartRunnable gets code 4 here, against code 3 in the clock service; with
            // START_STICKY the intent it receives may be null.
            handler.post(new ServiceStartRunnable(this, intent, (byte) 4));
            return START_STICKY;
        }
    }
}
