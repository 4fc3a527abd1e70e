// Stand-in for Material Components' BottomSheetBehavior: the renamed state field the bundled runnable touches; does nothing.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int k;
}
