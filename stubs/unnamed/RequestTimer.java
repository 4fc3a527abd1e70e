// Stand-in for the mobile-ads SDK's request timer: times nothing.
package unnamed;

public class RequestTimer {
    public RequestTimer(TimeSource clock, RequestInfo info) {
    }
}
