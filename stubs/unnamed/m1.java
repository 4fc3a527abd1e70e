// Stand-in for androidx.appcompat's ActionMenuPresenter (renamed): the members the bundled code uses; does nothing.
package unnamed;

public class m1 {
    public boolean l() {
        return false;
    }
}
