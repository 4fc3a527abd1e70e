// Stand-in for the mobile-ads SDK's event labels named by the bundled fragments.
package unnamed;

public enum Labels {
    DEFAULT
}
