// Stand-in for androidx.fragment's Fragment: the members the bundled code uses; does nothing.
package unnamed;

public class FragmentRef {
    public ViewModelHolder getChildManager() {
        return null;
    }
}
