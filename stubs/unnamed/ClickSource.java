// Stand-in for the mobile-ads SDK's click source type.
package unnamed;

public class ClickSource {
}
