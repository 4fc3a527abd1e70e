// Stand-in for Google Play services base's sign-out handler: the members the bundled code uses; does nothing.
package unnamed;

public class SignOutHandler {
    public SignOutListener t;
}
