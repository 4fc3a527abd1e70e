// Stand-in for an unidentified bundled library's renamed frame callback: the member the bundled code calls; does nothing.
package unnamed;

public class FrameTask {
    public void a() {
    }
}
