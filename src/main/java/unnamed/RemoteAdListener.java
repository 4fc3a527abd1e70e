/*
 * Passes an ad event to a local relay and then, when a remote listener is set, to the remote side
 * through two binder calls. Transaction 3 carries the whole AdSizeParcel; transaction 2 then
 * carries just its code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteAdListener implements AdEventListener {
    public final EventRelay delegate;
    public final RemoteAdLoadListener remote;

    public RemoteAdListener(EventRelay delegate, RemoteAdLoadListener remote) {
        this.delegate = delegate;
        this.remote = remote;
    }

    @Override
    public final void onEvent(AdSizeParcel adSizeParcel) {
        this.delegate.relayEvent(adSizeParcel);
        RemoteAdLoadListener remote = this.remote;
        if (remote != null) {
            try {
                Parcel parcel = remote.obtainParcel();
                ParcelUtils.writeParcelable(parcel, adSizeParcel);
                remote.sendTransaction(parcel, 3);
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
        // Runs even if the first remote call failed.
        if (remote != null) {
            try {
                int code = adSizeParcel.code;
                Parcel codeParcel = remote.obtainParcel();
                codeParcel.writeInt(code);
                remote.sendTransaction(codeParcel, 2);
            } catch (RemoteException e) {
                AdLog.error("#007 Could not call remote method.", e);
            }
        }
    }
}
