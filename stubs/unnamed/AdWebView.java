// Stand-in for the mobile-ads SDK's ad web view type.
package unnamed;

public class AdWebView {
}
