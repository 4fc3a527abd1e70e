// Stand-in for the mobile-ads SDK's ad-request result listener: hears nothing.
package unnamed;

public class ResultListener {
    public void onResult(Object result) {
    }
}
