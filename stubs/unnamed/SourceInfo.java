// Stand-in for the mobile-ads SDK's source info: holds nothing.
package unnamed;

public class SourceInfo {
    public String key;
}
