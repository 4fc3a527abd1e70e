// Stand-in for the mobile-ads SDK's event handler interface: an event source and its parameter map.
package unnamed;

import java.util.Map;

public interface EventMapHandler {
    void onEvent(Object source, Map params);
}
