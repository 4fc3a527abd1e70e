// Stand-in for Google Play services base's connection-result listener (renamed callback): the members the bundled code uses; does nothing.
package unnamed;

public class SignOutListener {
    public void a(ErrorEvent result) {
    }
}
