// Stand-in for the mobile-ads SDK's event component: logs nothing.
package unnamed;

public class EventComponent {
    public EventComponent(SdkInfo info) {
    }
}
