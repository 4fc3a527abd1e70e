// Stand-in for the mobile-ads SDK's INativeAdImage binder proxy: reads nothing over the binder.
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import java.util.Map;

/**
 * Getters return null or zero; the SDK proxy fetches each over the binder.
 */
public class NativeAdImageProxy extends BinderBase implements NativeAdImageInterface {
    public NativeAdImageProxy(IBinder binder) {
        super(binder, null, (byte) 0);
    }

    @Override
    public ObjectWrapper getDrawableWrapper() {
        return null;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public double getScale() {
        return 0;
    }

    @Override
    public int getWidth() {
        return 0;
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public Map getExtras() {
        return null;
    }
}
