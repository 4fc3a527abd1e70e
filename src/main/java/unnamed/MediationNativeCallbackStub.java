/*
 * Binder stub that receives native-ad mediation callbacks and turns them into calls on the
 * holder's callbacks. onTransact decodes three transaction codes. Code 1 stores the received
 * mapper in the mapper holder and reports a load. Code 2 reports a failure with the message and
 * code 0. Code 3 reads an AdSizeParcel and reports it as an error through onAdResult. Any other
 * code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MediationNativeCallbackStub extends BinderStub implements NativeCallback {
    public final BannerHolder mapperHolder;
    public final CallbackHolder mediationHolder;

    public MediationNativeCallbackStub(BannerHolder mapperHolder, CallbackHolder mediationHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        this.mapperHolder = mapperHolder;
        this.mediationHolder = mediationHolder;
    }

    @Override
    public final boolean onTransact(int tx, Parcel data, Parcel reply) {
        CallbackHolder holder = this.mediationHolder;
        if (tx != 1) {
            if (tx == 2) {
                String message = data.readString();
                ParcelUtils.enforceNoDataAvail(data);
                ((AdCallbacks) holder.callback).onAdFailed(message, 0);
            } else if (tx != 3) {
                return false;
            } else {
                AdSizeParcel adSizeParcel = (AdSizeParcel) ParcelUtils.readParcelable(data, AdSizeParcel.CREATOR);
                ParcelUtils.enforceNoDataAvail(data);
                onAdResult(adSizeParcel);
            }
        } else {
            // A null binder leaves the mapper null. A binder living in this process yields its
            // local interface directly; otherwise a NativeAdMapperProxy wraps it.
            IBinder binder = data.readStrongBinder();
            NativeAdMapper mapper = null;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
                if (localInterface instanceof NativeAdMapper) {
                    mapper = (NativeAdMapper) localInterface;
                } else {
                    mapper = new NativeAdMapperProxy(binder);
                }
            }
            ParcelUtils.enforceNoDataAvail(data);
            // The mapper is stored before onAdLoaded runs, so the callback can already read it.
            this.mapperHolder.mapper = mapper;
            ((AdCallbacks) holder.callback).onAdLoaded();
        }
        // Reached only by codes 1 to 3; each writes a reply with no exception and no value.
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAdResult(AdSizeParcel adSizeParcel) {
        ((AdCallbacks) this.mediationHolder.callback).onAdError(adSizeParcel);
    }
}
