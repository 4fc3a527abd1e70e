/*
 * Wraps named adapters in CallbackHolder objects, in one of two modes fixed by the constructor.
 * Mode 0 loads each name once from the source and caches its holder, so repeat calls return the
 * same holder. Mode 1 either loads an RTB adapter from the source or reads it from the registry
 * map, depending on a settings flag. It builds a new holder on every call and returns null when no
 * adapter is found.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdapterProvider implements AdapterFactory {
    // 0: caches created adapters by name, 1: looks adapters up in a registry
    public final byte mode;
    /**
     * Holds a HashMap in mode 0 and an RtbAdapterRegistry in mode 1; the casts in createAdapter
     * rely on this pairing.
     */
    public final Object cache;
    public final AdapterSource adapterSource;

    public AdapterProvider(AdapterSource source) {
        this.mode = 0;
        this.cache = new HashMap();
        this.adapterSource = source;
    }

    public AdapterProvider(RtbAdapterRegistry registry, AdapterSource source) {
        this.mode = 1;
        this.cache = registry;
        this.adapterSource = source;
    }

    @Override
    public final CallbackHolder createAdapter(String name, JSONObject config) throws AdapterException {
        int i = this.mode;
        if (i == 0) {
            // The lock makes lookup and put one step, so concurrent first calls for a name load
            // once. config only matters on that first load, and if loadAdapter throws, nothing is
            // cached.
            synchronized (this) {
                HashMap cache = (HashMap) this.cache;
                CallbackHolder holder = (CallbackHolder) cache.get(name);
                if (holder == null) {
                    MediationAdapter adapter = this.adapterSource.loadAdapter(name, config);
                    holder = new CallbackHolder(adapter, new AdapterCallbacks(), name);
                    cache.put(name, holder);
                }
                return holder;
            }
        } else {
            RtbAdapter adapter2 = null;
            if (((Boolean) AdSettings.instance.flags.get(AdFlags.useRtbAdapters)).booleanValue()) {
                try {
                    adapter2 = this.adapterSource.loadRtbAdapter(name);
                } catch (RemoteException e) {
                    int logLevel = AdLogger.logLevel;
                    AdLogger.warn("Coundn't create RTB adapter: ", e);
                }
            } else {
                ConcurrentHashMap map = ((RtbAdapterRegistry) this.cache).adapters;
                if (map.containsKey(name)) {
                    adapter2 = (RtbAdapter) map.get(name);
                }
            }
            if (adapter2 == null) {
                return null;
            }
            AdCallbacks adCallbacks = new AdCallbacks();
            return new CallbackHolder(adapter2, adCallbacks, name);
        }
    }
}
