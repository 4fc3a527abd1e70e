/*
 * Receives banner results over Binder and turns them into callbacks. onTransact reads each
 * transaction's arguments and checks that the parcel was fully consumed. It stores a returned view
 * or interscroller ad in the shared BannerHolder, then reports loaded, failed or error through the
 * callbacks object in CallbackHolder. Handled codes write no exception to the reply and return
 * true; other codes return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

public final class BannerCallbackStub extends BinderStub implements BannerListener {
    /**
     * Receives the banner view or interscroller ad that a successful transaction delivers.
     */
    public final BannerHolder adHolder;
    public final CallbackHolder callbackHolder;

    public BannerCallbackStub(BannerHolder bannerHolder, CallbackHolder callbackHolder) {
        // The descriptor string names the callback interface this stub answers for.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
        this.adHolder = bannerHolder;
        this.callbackHolder = callbackHolder;
    }

    // Codes: 1 banner view, 2 failure message, 3 error parcel, 4 interscroller ad
    @Override // unnamed.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        BannerHolder bannerHolder = this.adHolder;
        CallbackHolder callbackHolder = this.callbackHolder;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return false;
                    }
                    // A null binder leaves the proxy null, and that null is still stored and
                    // reported as loaded. A binder from the same process yields its local object
                    // through queryLocalInterface; otherwise it is wrapped in a new
                    // InterscrollerAdProxy.
                    IBinder readStrongBinder = parcel.readStrongBinder();
                    InterscrollerAdProxy interscrollerAdProxy = null;
                    if (readStrongBinder != null) {
                        IInterface localInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
                        if (localInterface instanceof InterscrollerAdProxy) {
                            interscrollerAdProxy = (InterscrollerAdProxy) localInterface;
                        } else {
                            interscrollerAdProxy = new InterscrollerAdProxy(readStrongBinder);
                        }
                    }
                    // Each branch checks that the parcel is fully read before it touches the
                    // holder or the callbacks.
                    ParcelHelper.checkFullyRead(parcel);
                    bannerHolder.interscrollerAd = interscrollerAdProxy;
                    ((AdCallbacks) callbackHolder.callbacks).notifyLoaded();
                } else {
                    AdErrorInfo errorInfo = (AdErrorInfo) ParcelHelper.readParcelable(parcel, AdErrorInfo.CREATOR);
                    ParcelHelper.checkFullyRead(parcel);
                    // Error parcels take the same onAdResult path that the BannerListener
                    // interface uses.
                    onAdResult(errorInfo);
                }
            } else {
                // The message string is passed to notifyFailed with 0 as the second argument.
                String readString = parcel.readString();
                ParcelHelper.checkFullyRead(parcel);
                ((AdCallbacks) callbackHolder.callbacks).notifyFailed(readString, 0);
            }
        } else {
            WrappedObject wrappedObject = ObjectWrapperHelper.fromBinder(parcel.readStrongBinder());
            ParcelHelper.checkFullyRead(parcel);
            // The unwrapped object is cast to View, so anything else fails here before
            // notifyLoaded runs.
            bannerHolder.bannerView = (View) ObjectWrapperHelper.unwrap(wrappedObject);
            ((AdCallbacks) callbackHolder.callbacks).notifyLoaded();
        }
        parcel2.writeNoException();
        return true;
    }

    @Override // unnamed.BannerListener
    public final void onAdResult(AdErrorInfo errorInfo) {
        ((AdCallbacks) this.callbackHolder.callbacks).notifyError(errorInfo);
    }
}
