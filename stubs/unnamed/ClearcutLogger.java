// Stand-in for the mobile-ads SDK's clearcut logger: logs nothing.
package unnamed;

public class ClearcutLogger {
    public boolean enabled;
    public EventBuilder eventBuilder;

    public ClearcutLogger(ClearcutClient client) {
    }
}
