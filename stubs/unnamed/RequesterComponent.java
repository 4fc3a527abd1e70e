// Stand-in for the mobile-ads SDK's requester component: requests nothing.
package unnamed;

import java.util.Set;

public class RequesterComponent {
    public RequesterComponent(AdRequester requester, Set listeners, TimeSource clock) {
    }
}
