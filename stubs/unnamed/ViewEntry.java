// Stand-in for the Google Mobile Ads SDK's bundled Open Measurement view entry: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;

public class ViewEntry {
    public final ArrayList<String> ids = new ArrayList<>();

    public ViewEntry(ViewRef ref, String id) {
    }
}
