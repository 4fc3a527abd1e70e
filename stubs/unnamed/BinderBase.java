// Stand-in for the GMS base binder proxy superclass: the parcel helpers its subclasses call; sends nothing.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderBase implements IInterface {
    public BinderBase(IBinder remote, String descriptor, byte kind) {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    public Parcel obtainRequest() {
        return null;
    }

    public Parcel obtainParcel() {
        return null;
    }

    public Parcel transactAndReadReply(Parcel data, int code) {
        return null;
    }

    public void sendTransaction(Parcel data, int code) {
    }
}
