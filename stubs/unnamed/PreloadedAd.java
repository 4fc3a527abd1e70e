// Stand-in for the mobile-ads SDK's preloaded ad holder: holds nothing.
package unnamed;

public class PreloadedAd {
    public boolean cancelled;
    public boolean consumed;
    public Object request;
    public Object future;
}
