/*
 * Factory implementing hx3 whose d() builds one value per byte type from the Context returned by
 * contextSource.b(), read anew in each case. Cases needing an executor take jt1.a and pass it
 * through ci3.s first. Case 4 is gated by flag jf1.bd. Types 3, 15, 22 and the default delegate to
 * the helper methods below.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.RemoteException;

public final class ServiceFactory implements hx3 {

    public final byte type;
    public final nx1 contextSource;

    public ServiceFactory(nx1 contextSource, byte type) {
        this.type = type;
        this.contextSource = contextSource;
    }

    @Override
    public final Object d() {
        switch (this.type) {
            case 0:
                return new xg(this.contextSource.b());
            case 1:
                return new eo1(this.contextSource.b());
            case 2:
                // Cases 2 and 13 pass the value through ci3.s before returning it.
                ApplicationInfo applicationInfo = this.contextSource.b().getApplicationInfo();
                ci3.s(applicationInfo);
                return applicationInfo;
            case 3:
                return getLiteSdkVersion();
            case 4:
                Context flagContext = this.contextSource.b();
                // With flag jf1.bd off, this type yields null instead of the tm2.j result.
                return ((Boolean) u71.e.c.a(jf1.bd)).booleanValue() ? tm2.j(flagContext) : null;
            case 5:
                // Takes field o of fs1.p for this context, then casts its d() result to cs1.
                cs1 cs = (cs1) ((gx3) fs1.p(this.contextSource.b()).o).d();
                return new n53(mf.a, cs, (byte) 13);
            case 6:
                // Pairs the context with the Looper from hc4.B.s.b(), the same one createClient
                // uses.
                return new ux2(this.contextSource.b(), hc4.B.s.b());
            case 7:
                return new bg1(this.contextSource.b());
            case 8:
                return hr2.u(this.contextSource.b());
            case 9:
                return new az1(this.contextSource.b());
            case 10:
                return new hd2(this.contextSource.b());
            case 11:
                return new ce2(this.contextSource.b());
            case 12:
                return new de2(this.contextSource.b());
            case 13:
                String packageName = this.contextSource.b().getPackageName();
                ci3.s(packageName);
                return packageName;
            case 14:
                Context context = this.contextSource.b();
                it1 executor = jt1.a;
                ci3.s(executor);
                return new ue2(context, executor, (byte) 1);
            case 15:
                return createClient();
            case 16:
                return new ag2(this.contextSource.b());
            case 17:
                Context context2 = this.contextSource.b();
                it1 executor2 = jt1.a;
                ci3.s(executor2);
                return new lg2(context2, executor2);
            case 18:
                return new ch2(this.contextSource.b());
            case 19:
                return new lw2(this.contextSource.b(), (byte) 1);
            case 20:
                return new vk2(this.contextSource.b(), (byte) 0);
            case 21:
                it1 executor3 = jt1.a;
                ci3.s(executor3);
                // ol2 variants differ by byte and argument order. Types 21, 23, 25, 27,
                // createSignal and createDefaultSignal pass (executor, context, byte); types 24
                // and 28 pass (context, executor, byte).
                return new ol2(executor3, this.contextSource.b(), (byte) 0);
            case 22:
                return createSignal();
            case 23:
                it1 executor4 = jt1.a;
                ci3.s(executor4);
                return new ol2(executor4, this.contextSource.b(), (byte) 2);
            case 24:
                Context context3 = this.contextSource.b();
                it1 executor5 = jt1.a;
                ci3.s(executor5);
                return new ol2(context3, executor5, (byte) 3);
            case 25:
                it1 executor6 = jt1.a;
                ci3.s(executor6);
                return new ol2(executor6, this.contextSource.b(), (byte) 4);
            case 26:
                it1 executor7 = jt1.a;
                ci3.s(executor7);
                Context context4 = this.contextSource.b();
                return new fm2(context4, executor7);
            case 27:
                it1 executor8 = jt1.a;
                ci3.s(executor8);
                return new ol2(executor8, this.contextSource.b(), (byte) 5);
            case 28:
                Context context5 = this.contextSource.b();
                it1 executor9 = jt1.a;
                ci3.s(executor9);
                return new ol2(context5, executor9, (byte) 6);
            // Any type above 28, or a negative byte, ends here with ol2 variant 7; type 22 by
            // contrast gives variant 1 through createSignal.
            default:
                return createDefaultSignal();
        }
    }

    public final String getLiteSdkVersion() {
        // Returns null when hr2.u(context).o is null, when the call throws RemoteException, or
        // when it returns null; otherwise returns the lm2's o field.
        nz1 service = (nz1) hr2.u(this.contextSource.b()).o;
        lm2 liteSdkVersion;
        if (service != null) {
            try {
                // keeps the RemoteException handler valid for the compiler
                if (false) {
                    throw (RemoteException) null;
                }
                liteSdkVersion = service.getLiteSdkVersion();
            } catch (RemoteException e) {
                liteSdkVersion = null;
            }
        } else {
            liteSdkVersion = null;
        }
        if (liteSdkVersion != null) {
            return liteSdkVersion.o;
        }
        return null;
    }

    public final af2 createClient() {
        Context context = this.contextSource.b();
        af2 client = new af2();
        // Fields t and r are filled after construction because uc1 takes the client itself, twice,
        // along with the context and the looper from hc4.B.s.b().
        client.t = 1;
        Looper looper = hc4.B.s.b();
        client.r = new uc1(context, looper, client, client, (byte) 2);
        return client;
    }

    public final ol2 createSignal() {
        it1 executor = jt1.a;
        ci3.s(executor);
        return new ol2(executor, this.contextSource.b(), (byte) 1);
    }

    public final ol2 createDefaultSignal() {
        it1 executor = jt1.a;
        ci3.s(executor);
        return new ol2(executor, this.contextSource.b(), (byte) 7);
    }
}
