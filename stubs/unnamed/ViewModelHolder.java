// Stand-in for androidx.fragment's FragmentManager: the members the bundled code uses; does nothing.
package unnamed;

import java.util.ArrayList;

public class ViewModelHolder {
    public FragmentRef primaryNavigation;

    public boolean y(boolean allowStateLoss) {
        return false;
    }

    public boolean popBackStackState(ArrayList records, ArrayList isRecordPop, int id, int flags) {
        return false;
    }

    /**
     * Always false here and nothing is popped, while FragmentManager.popBackStackImmediate pops
     * the top entry and returns true when there was one.
     */
    public boolean popBackStackImmediate() {
        return false;
    }
}
