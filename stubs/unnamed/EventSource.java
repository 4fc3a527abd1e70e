// Stand-in for the mobile-ads SDK's event source type.
package unnamed;

public class EventSource {
}
