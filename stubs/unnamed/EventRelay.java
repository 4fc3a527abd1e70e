// Stand-in for the mobile-ads SDK's event relay: relays nothing.
package unnamed;

public class EventRelay {
    public void relayEvent(AdSizeParcel event) {
    }
}
