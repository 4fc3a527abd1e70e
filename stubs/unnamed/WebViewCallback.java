// Stand-in for the User Messaging Platform SDK's web-view form callback: the members the bundled code uses; does nothing.
package unnamed;

public class WebViewCallback {
    public void b(TimeoutError error) {
    }
}
