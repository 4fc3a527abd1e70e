// Stand-in for the mobile-ads SDK's version-info parcel: holds nothing.
package unnamed;

public class VersionInfo {
    public VersionInfo(int major, int minor, boolean flag) {
    }
}
