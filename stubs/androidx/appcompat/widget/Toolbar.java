// Stand-in for androidx.appcompat's Toolbar: the renamed menu-view field the bundled runnable reads; does nothing.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView m;
}
