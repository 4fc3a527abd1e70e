// Stand-in for the mobile-ads SDK's signals component: collects nothing.
package unnamed;

public class SignalsComponent {
    public SignalsComponent(TaskExecutor executor, SignalHandle signal, AdRequestCallback callback, AdRequester requester, byte kind) {
    }
}
