// Stand-in for the mobile-ads SDK's INativeAdImage binder interface: image drawable, uri, scale, size and extras.
package unnamed;

import android.net.Uri;
import android.os.IInterface;
import java.util.Map;

public interface NativeAdImageInterface extends IInterface {
    ObjectWrapper getDrawableWrapper();

    Uri getUri();

    double getScale();

    int getWidth();

    int getHeight();

    Map getExtras();
}
