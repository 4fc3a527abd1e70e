// Stand-in for the GMS dynamic ObjectWrapper class: wraps and unwraps nothing.
package unnamed;

import android.os.IBinder;

public class ObjectWrapperHelper implements ObjectWrapper {
    public ObjectWrapperHelper(Object value) {
    }

    public static WrappedObject fromBinder(IBinder binder) {
        return null;
    }

    /**
     * Always null here; GMS unwrap returns the wrapped object.
     */
    public static Object unwrap(WrappedObject wrapper) {
        return null;
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
