// Stand-in for the mobile-ads SDK's signal kinds named by the bundled fragments.
package unnamed;

public enum SignalKind {
    WEBVIEW_COOKIE
}
