// Stand-in for androidx.fragment's FragmentManager.OpGenerator: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;

public interface StackOperation {
    boolean apply(ArrayList records, ArrayList isRecordPop);
}
