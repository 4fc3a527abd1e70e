// Stand-in for androidx.core's TypefaceResult (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class yp1 {
    public void o(tl result) {
    }
}
