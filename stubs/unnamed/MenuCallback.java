// Stand-in for androidx.appcompat's MenuPresenter.Callback: the members the bundled code uses; does nothing.
package unnamed;

public interface MenuCallback {
    boolean onSubMenuOpened(MenuModel menu);

    void onMenuClosed(MenuModel menu, boolean allMenusAreClosing);
}
