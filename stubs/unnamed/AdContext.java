// Stand-in for the mobile-ads SDK's root component context: holds nothing.
package unnamed;

public class AdContext {
    public AdContext root;
}
