// Stand-in for androidx.core's FontsContract fetch result: the members the bundled code uses; does nothing.
package unnamed;

public class FontFetchResult {
    public boolean hasError;
    public Object fonts;
}
