// Stand-in for the mobile-ads SDK's view source type.
package unnamed;

public class ViewSource {
}
