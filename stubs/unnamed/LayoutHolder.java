// Stand-in for the mobile-ads SDK's ad layout holder: holds nothing.
package unnamed;

public class LayoutHolder {
    public Object layout;
}
