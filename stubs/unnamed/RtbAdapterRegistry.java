// Stand-in for the mobile-ads SDK's RTB adapter registry: holds no adapters.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class RtbAdapterRegistry {
    public ConcurrentHashMap adapters;
}
