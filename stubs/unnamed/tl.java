// Stand-in for androidx.core's FontRequestWorker callback holder (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class tl {
    public tl(int result) {
    }
}
