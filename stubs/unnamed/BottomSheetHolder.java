// Stand-in for Material Components' BottomSheetBehavior settle runnable owner: the members the bundled code uses; does nothing.
package unnamed;

public class BottomSheetHolder {
    public Object n;
}
