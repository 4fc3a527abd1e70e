/*
 * Binder-backed IInterface that passes the remote binder, descriptor and kind straight to
 * BinderBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy extends BinderBase implements IInterface {

	public ServiceBinderProxy(IBinder remote, String descriptor, byte kind) {
		super(remote, descriptor, kind);
	}
}
