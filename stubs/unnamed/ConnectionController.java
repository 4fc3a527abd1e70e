// Stand-in for Google Play services base's GoogleApiManager connection controller: the members the bundled code uses; does nothing.
package unnamed;

public class ConnectionController {
    public ConnectionLogger n;

    public void e() {
    }
}
