// Stand-in for androidx.appcompat's ActionMenuView: the renamed presenter field the bundled runnable reads; does nothing.
package androidx.appcompat.widget;

import unnamed.m1;

public class ActionMenuView {
    public m1 F;
}
