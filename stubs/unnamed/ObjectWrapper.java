// Stand-in for the GMS dynamic IObjectWrapper interface: a binder interface that wraps an object.
package unnamed;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}
