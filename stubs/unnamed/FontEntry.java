// Stand-in for androidx.core's FontRequestWorker cache holder: the members the bundled code uses; does nothing.
package unnamed;

public class FontEntry {
    public int resultCode;
}
