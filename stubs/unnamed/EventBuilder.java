// Stand-in for the mobile-ads SDK's log-event builder: builds nothing.
package unnamed;

public class EventBuilder {
    public Object message;

    public void prepare() {
    }
}
