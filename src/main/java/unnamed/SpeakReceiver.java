/*
 * One object serves three roles for the speech service. Screen-on broadcasts pass through
 * routeAllows before speakTime is called. onInit marks the engine ready and replays a request left
 * in speakState. onUtteranceCompleted releases audio focus and may finish a "once" start. All
 * shared state lives in static fields of OnLock_ServiceSpeak.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.zenbetro.OnLock_ServiceSpeak;
import com.zenbetro.zenbetro;

/**
 * Registered by OnLock_ServiceSpeak for SCREEN_ON: says the time when the screen turns on, on
 * the output the playTime setting names. It also hears the engine's start and the end of each
 * utterance.
 */
public final class SpeakReceiver extends BroadcastReceiver
        implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (intent == null || !Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            return;
        }
        if (routeAllows(context)) {
            OnLock_ServiceSpeak.speakTime(context, true, true);
        }
    }

    /**
     * playTime: 0 none, 1 only into earphones, 2 earphones and speaker alike, 3 only on the
     * speaker (no earphones connected).
     */
    public static boolean routeAllows(Context context) {
        int playTime = zenbetro.settings.playTime;
        // playTime 2 passes without checking the devices; 0 and any unknown value refuse.
        if (playTime == 2) {
            return true;
        }
        if (playTime != 1 && playTime != 3) {
            return false;
        }
        boolean earphones = false;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Any one headset-type output among the current outputs counts. The built-in speaker
            // is not among the matched types, so it never sets earphones.
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                switch (device.getType()) {
                    case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                    case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                    case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                    case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                    case AudioDeviceInfo.TYPE_USB_HEADSET:
                    case AudioDeviceInfo.TYPE_BLE_HEADSET:
                        earphones = true;
                        break;
                    default:
                        break;
                }
            }
        }
        // For example, playTime 1 with a Bluetooth headset connected gives true, while playTime 3
        // in the same case gives false.
        return playTime == 1 ? earphones : !earphones;
    }

    @Override
    public final void onInit(int status) {
        TextToSpeech engine = OnLock_ServiceSpeak.textToSpeech;
        // A failed init and a null engine field both leave ttsReady false.
        OnLock_ServiceSpeak.ttsReady = status == TextToSpeech.SUCCESS && engine != null;
        if (!OnLock_ServiceSpeak.ttsReady) {
            // Without an engine a "once" start has nothing left to do.
            if (OnLock_ServiceSpeak.stopWhenDone) {
                OnLock_ServiceSpeak.finishOnce();
            }
            return;
        }
        // A locale the engine lacks is refused and leaves it on its own default language.
        engine.setLanguage(OnLock_ServiceSpeak.locale);
        // The completion callback is what releases audio focus and ends a "once" start after
        // speaking.
        engine.setOnUtteranceCompletedListener(this);
        // A request made while the engine was starting is spoken now.
        byte pending = OnLock_ServiceSpeak.speakState;
        // speakState 0 means nothing is pending. A value of 1 passes true as speakTime's second
        // argument, and any other non-zero value passes false.
        if (pending != 0 && OnLock_ServiceSpeak.instance != null) {
            OnLock_ServiceSpeak.speakTime(OnLock_ServiceSpeak.instance, pending == 1, OnLock_ServiceSpeak.duckOthers);
        }
    }

    @Override
    public final void onUtteranceCompleted(String utteranceId) {
        // Focus is released after every utterance, before the service may be stopped.
        OnLock_ServiceSpeak.releaseFocus();
        if (OnLock_ServiceSpeak.stopWhenDone) {
            OnLock_ServiceSpeak.finishOnce();
        }
    }
}
