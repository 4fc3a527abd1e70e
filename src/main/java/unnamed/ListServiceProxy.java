/*
 * Sends a list over a binder: sendList writes the items as a typed list into a parcel from
 * obtainParcel and passes it to sendTransaction with code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ListServiceProxy extends BinderBase implements ListService {
    @Override
    public final void sendList(List list) {
        Parcel data = obtainParcel();
        data.writeTypedList(list);
        sendTransaction(data, 1);
    }
    public ListServiceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
