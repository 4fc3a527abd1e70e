// Stand-in for the mobile-ads SDK's SDK info type.
package unnamed;

public class SdkInfo {
}
