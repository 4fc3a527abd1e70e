/*
 * Computes the acceleration magnitude for each accelerometer event and turns its changes into a
 * decaying shake score kept in OnLock_Service's static fields. When the score passes the
 * threshold, at most once a second, it asks the controller to show the clock through scheduleHide.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.zenbetro.OnLock_Service;

/**
 * Shake detection for motionEnabled: a shake shows the clock for a few seconds. The smoothed
 * acceleration ignores gravity, so holding the phone still or turning it slowly does nothing.
 */
public final class SensorEventHandler implements SensorEventListener {
    /** Smoothed acceleration above gravity, in m/s², that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 12.0f;
    /** Shakes closer together than this are one shake. */
    private static final long SHAKE_INTERVAL_MS = 1000L;
    /**
     * Time of the last accepted shake. It starts at 0, so the first shake always passes the
     * interval check.
     */
    private long lastShakeTime;

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only accelerometer events are used; any other sensor on this listener is ignored.
        if (event == null || event.sensor == null || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        OnLock_Service.accelerationLast = OnLock_Service.accelerationCurrent;
        // The magnitude of the acceleration vector, about 9.8 at rest because gravity is included.
        OnLock_Service.accelerationCurrent = (float) Math.sqrt(x * x + y * y + z * z);
        float delta = OnLock_Service.accelerationCurrent - OnLock_Service.accelerationLast;
        // A decaying sum of changes: each step keeps 90% of the old score and adds the new change,
        // so a steady reading fades toward 0 while quick swings add up. For example, changes of +8
        // then +6 give 8, then 7.2 + 6 = 13.2, which is above 12.
        OnLock_Service.acceleration = OnLock_Service.acceleration * 0.9f + delta;
        long now = System.currentTimeMillis();
        if (OnLock_Service.acceleration > SHAKE_THRESHOLD && now - this.lastShakeTime > SHAKE_INTERVAL_MS) {
            // lastShakeTime moves only on an accepted shake, so the one-second gap is counted from
            // the last shake that acted.
            this.lastShakeTime = now;
            // The shake is still recorded when no service is running; only the show request is
            // skipped.
            if (OnLock_Service.instance != null) {
                OnLock_Service.controller.scheduleHide();
            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
