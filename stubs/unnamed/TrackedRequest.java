// Stand-in for the mobile-ads SDK's tracked request: holds nothing.
package unnamed;

public class TrackedRequest {
    public TrackedRequest(TimeSource clock, RequestTracker tracker, String requestId, String unitId) {
    }
}
