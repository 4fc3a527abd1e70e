/*
 * Receives binder transactions under the IRewardedCallback interface descriptor and forwards each
 * known code to the RewardedListener held in listener.callback. dispatchTransaction maps code 2 to
 * onCompleted, code 3 to onStringReceived and code 4 to onPayload by way of deliverPayload. It
 * then marks the reply as exception-free and returns true.
 */
package unnamed;

import android.os.Parcel;

public final class RewardedCallbackStub extends BinderStub implements RewardedCallbackInterface {

    public final CallbackHolder listener;

    public RewardedCallbackStub(final RewardedContext rewardedContext, final CallbackHolder listener) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        final CallbackHolder holder = this.listener;
        switch (code) {
            case 2: {
                ((RewardedListener) holder.callback).onCompleted();
                break;
            }
            case 3: {
                // The reward name is passed on with a fixed second argument of 0.
                String rewardItemName = data.readString();
                ParcelUtils.ensureConsumed(data);
                ((RewardedListener) holder.callback).onStringReceived(rewardItemName, 0);
                break;
            }
            case 4: {
                CallbackParcel payload = (CallbackParcel) ParcelUtils.readTyped(data, CallbackParcel.CREATOR);
                ParcelUtils.ensureConsumed(data);
                this.deliverPayload(payload);
                break;
            }
            default: {
                // Unknown codes return false without writing anything to the reply.
                return false;
            }
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public final void deliverPayload(CallbackParcel payload) {
        ((RewardedListener) listener.callback).onPayload(payload);
    }
}
