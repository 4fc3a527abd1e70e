// Stand-in for the Google Mobile Ads SDK's HSDP loading panel: the members the bundled code uses; does nothing.
package unnamed;

public class LoadingPanel {
    public Object n;
    public Object o;
    public Object p;

    public void t() {
    }
}
