/*
 * A stack operation that pops back stack state on a ViewModelHolder. For a negative backStackId it
 * first tries the primary navigation's child manager.
 */
package unnamed;

import java.util.ArrayList;

public final class PopBackStackCondition implements StackOperation {
	public final ViewModelHolder manager;
    public final int backStackId;

    public PopBackStackCondition(ViewModelHolder manager, int backStackId) {
        this.manager = manager;
        this.backStackId = backStackId;
    }

    @Override
    public final boolean apply(ArrayList arrayList, ArrayList arrayList2) {
		ViewModelHolder fragmentManager = this.manager;
		// If the child manager pops, apply returns false and the holder's own stack stays
		// unchanged.
		if (fragmentManager.primaryNavigation != null && this.backStackId < 0 && fragmentManager.primaryNavigation.getChildManager().popBackStackImmediate()) {
			return false;
		}
		return fragmentManager.popBackStackState(arrayList, arrayList2, this.backStackId, 1);
	}
}
