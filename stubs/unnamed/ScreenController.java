// Stand-in for the mobile-ads SDK's screen controller: applies nothing.
package unnamed;

public class ScreenController {
    public void applyLabel(Labels label) {
    }
}
