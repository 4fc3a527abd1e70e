/*
 * Calls a remote AdInterface over Binder: getAdView sends the parcel from obtainRequest as
 * transaction 4 and reads the reply as a WrappedObject.
 */
package unnamed;

import android.os.IBinder;

public final class AdBinderProxy extends BinderBase implements AdInterface {
    @Override // unnamed.AdInterface
    public final WrappedObject getAdView() {
        return ViewFactory.readWrappedObject(transactAndReadReply(obtainRequest(), 4));
    }

    public AdBinderProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
