// Stand-in for Google Play services base's API client: the members the bundled code uses; does nothing.
package unnamed;

public class ConnectionLogger {
    public void c(String message) {
    }
}
