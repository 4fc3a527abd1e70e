// Stand-in for a Dagger map-multibinding provider of the mobile-ads SDK: resolves nothing.
package unnamed;

import java.util.Map;

public class MapDependency {
    public Map resolveMap() {
        return null;
    }
}
