// Stand-in for Google Play services base's connection holder: the members the bundled code uses; does nothing.
package unnamed;

public class ConnectionHolder {
    public Object n;
}
