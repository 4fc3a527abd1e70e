// Stand-in for the mobile-ads SDK's load component: loads nothing.
package unnamed;

import java.util.Set;

public class LoadComponent {
    public LoadComponent(Set listeners, AdRequestData request, LoadCallbackInfo callback) {
    }
}
