// Stand-in for the mobile-ads SDK's remote ad-load listener proxy: sends nothing.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public class RemoteAdLoadListener {
    public Parcel obtainParcel() throws RemoteException {
        return null;
    }

    public void sendTransaction(Parcel data, int code) throws RemoteException {
    }
}
