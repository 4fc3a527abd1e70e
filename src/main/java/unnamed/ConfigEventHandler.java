/*
 * Applies configuration events to a shared AdDataStore. Mode 0 stores persistent data and pushes
 * it to preferences. Any other mode stores extras with an expiry and flushes the store, and each
 * write holds the store's lock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public final class ConfigEventHandler implements EventMapHandler {
	public final byte mode;
	public final AdDataStore target;
	public ConfigEventHandler(AdDataStore target, byte mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onEvent(Object source, Map params) {
		switch(this.mode) {
		case 0:
			// Missing, null or empty persistentData leaves the store untouched.
			if (params != null && params.containsKey("persistentData") && !TextUtils.isEmpty((CharSequence)params.get("persistentData"))) {
				AdDataStore store = this.target;
				String persistentData = (String)params.get("persistentData");
				synchronized(store) {
					store.persistentData = persistentData;
					AdRuntime.instance.prefs.get().setPersistentData(store.persistentData);
				}

			}
			break;
		default:
			if (params != null && params.containsKey("extras")) {
				// Default expiry when the key is absent or its value does not parse; e.g. "3600"
				// gives 3600, while "soon" or a null value keeps Long.MAX_VALUE.
				long expires = Long.MAX_VALUE;
				if (params.containsKey("expires")) {
					// throws NumberFormatException
					try {
						expires = Long.parseLong((String)params.get("expires"));
					} catch (NumberFormatException e) {
					}
				}

				// Extras, expiry and flush happen under one lock, so code that also locks the
				// store sees all three or none.
				synchronized(this.target) {
					this.target.extras = (String)params.get("extras");
					this.target.expires = expires;
					this.target.flush();
				}
			}
		}
	}
}
