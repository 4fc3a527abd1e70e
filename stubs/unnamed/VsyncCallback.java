// Stand-in for an unidentified bundled library's vsync callback: the members the bundled code uses; does nothing.
package unnamed;

import android.view.Choreographer;

public class VsyncCallback implements Choreographer.VsyncCallback {
    public Choreographer a;

    @Override
    public void onVsync(Choreographer.FrameData data) {
    }
}
