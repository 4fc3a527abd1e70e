// Stand-in for the Google Mobile Ads SDK's single-run guard: the members the bundled code uses; does nothing.
package unnamed;

public class ExecutionGuard {
    public final Object A = new Object();
    public boolean B;
    public ErrorSink r;

    public void l() {
    }
}
