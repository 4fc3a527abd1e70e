// Stand-in for the mobile-ads SDK's remote ad-loader type.
package unnamed;

public class AdLoaderHandle {
}
