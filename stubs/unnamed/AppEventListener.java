// Stand-in for the mobile-ads SDK's remote app-event listener type.
package unnamed;

public class AppEventListener {
}
