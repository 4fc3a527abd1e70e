// Stand-in for the mobile-ads SDK's show listener: the callback the overlay launcher calls.
package unnamed;

public class ShowListener {
    public void onShow() {
    }
}
