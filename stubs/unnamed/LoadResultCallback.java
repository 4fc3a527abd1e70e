// Stand-in for the mobile-ads SDK's load-result callback type.
package unnamed;

public class LoadResultCallback {
}
