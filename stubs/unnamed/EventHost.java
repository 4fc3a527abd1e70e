// Stand-in for androidx.privacysandbox.ads (ads-adservices)' measurement-manager wrapper: the handler field the bundled coroutine reads; holds nothing.
package unnamed;

public class EventHost {
    public EventHandler handler;
}
