// Stand-in for the GMS dynamic IObjectWrapper type as read back from a binder.
package unnamed;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
