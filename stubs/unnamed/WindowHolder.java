// Stand-in for the Google Mobile Ads SDK's window holder: the members the bundled code uses; does nothing.
package unnamed;

public class WindowHolder {
    public MessageTarget s;
}
