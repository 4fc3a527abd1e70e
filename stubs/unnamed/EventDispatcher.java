// Stand-in for the mobile-ads SDK's ad-event dispatcher: dispatches nothing.
package unnamed;

public class EventDispatcher {
    public EventDispatcher(EventSource source, ExecutorBoundTask task, DispatchConfig config, ResultMapper mapper) {
    }

    public void dispatch(Labels label) {
    }
}
