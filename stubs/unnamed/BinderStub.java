// Stand-in for the GMS base binder stub superclass: a Binder whose transactions are dispatched to subclasses; handles none itself.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
