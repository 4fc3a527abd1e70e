// Stand-in for the mobile-ads SDK's ad configuration read by the overlay and renderers: holds nothing.
package unnamed;

public class AdRequest {
    public int overlayOption;
    public int orientation;
    public String adLabel;
    public AdUnitInfo unitInfo;

    public boolean hasExtraHandler() {
        return false;
    }
}
