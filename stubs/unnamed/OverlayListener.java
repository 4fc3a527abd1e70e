// Stand-in for the mobile-ads SDK's ad-overlay listener: records nothing.
package unnamed;

public class OverlayListener {
    public void setShowing(boolean showing) {
    }

    public String getRequestId() {
        return null;
    }
}
