// Stand-in for the mobile-ads SDK's listening executor (R8 name): runs nothing.
package unnamed;

public class it1 {
    public hu b(Object task) {
        return null;
    }
}
