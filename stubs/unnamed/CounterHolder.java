// Stand-in for an unidentified bundled library's counter holder: the members the bundled code uses; does nothing.
package unnamed;

public class CounterHolder {
    public int m;
}
