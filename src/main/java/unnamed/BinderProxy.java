/*
 * Binds an IInterface to an IBinder by passing the binder, a string and a selector byte unchanged
 * to the BinderBase constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy
        extends BinderBase
        implements IInterface
{
    public BinderProxy(IBinder paramIBinder, String paramString, byte paramByte)
    {
        super(paramIBinder, paramString, paramByte);
    }
}
