// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller: the members the bundled code uses; does nothing.
package unnamed;

public class ScrollState {
    public float c;
    public long d;
    public long e;
    public long f;
    public float g;
    public long h;

    public float a(long now) {
        return 0f;
    }
}
