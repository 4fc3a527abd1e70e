// Stand-in for the mobile-ads SDK's app info: holds nothing.
package unnamed;

public class AppInfo {
    public String identifier;
}
