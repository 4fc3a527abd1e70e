// Stand-in for the mobile-ads SDK's utilities type.
package unnamed;

public class SdkUtils {
}
