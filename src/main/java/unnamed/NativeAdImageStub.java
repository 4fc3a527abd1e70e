/*
 * Binder stub that serves a native ad image's drawable, URI, scale, width, height and extras to a
 * remote caller. All values are fixed at construction. The getters return them directly, and
 * onTransact maps codes 1 through 6 onto the same values, writing a no-exception marker before
 * each result. asInterface turns a binder into the image interface, using the local object when
 * the binder lives in this process.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdImageStub extends BinderStub implements NativeAdImageInterface {
    public final Drawable drawable;
    public final double scale;
    public final Uri imageUri;
    public final int width;
    public final int height;
    public final HashMap extras;

    public NativeAdImageStub(Drawable drawable, Uri imageUri, double scale, int width, int height, HashMap extras) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.drawable = drawable;
        this.imageUri = imageUri;
        this.scale = scale;
        this.width = width;
        this.height = height;
        this.extras = extras;
    }

    /**
     * A null binder gives null. A local object of the interface type is returned as is; any other
     * binder is wrapped in a NativeAdImageProxy.
     */
    public static NativeAdImageInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        if (queryLocalInterface instanceof NativeAdImageInterface) {
            return (NativeAdImageInterface) queryLocalInterface;
        }
        return new NativeAdImageProxy(iBinder);
    }

    @Override
    public final ObjectWrapper getDrawableWrapper() {
        // Creates a new wrapper around the same drawable on each call.
        return new ObjectWrapperHelper(this.drawable);
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Map getExtras() {
        // Returns the stored map itself, so a caller's changes show up in later calls and in
        // transaction 6.
        return this.extras;
    }

    @Override
    public final boolean onTransact(int tx, Parcel data, Parcel reply) {
        // Codes: 1 returns the drawable wrapper as a strong interface, 2 the URI as a return
        // parcelable, 3 the scale, 4 the width, 5 the height and 6 the extras map. Any other code
        // returns false.
        switch (tx) {
            case 1:
                ObjectWrapper drawableWrapper = getDrawableWrapper();
                // The no-exception marker goes before the value because the reading side checks it
                // first.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, drawableWrapper);
                return true;
            case 2:
                Uri uri = this.imageUri;
                reply.writeNoException();
                ParcelUtils.writeReturnParcelable(reply, uri);
                return true;
            case 3:
                double scaleValue = this.scale;
                reply.writeNoException();
                reply.writeDouble(scaleValue);
                return true;
            case 4:
                int widthValue = this.width;
                reply.writeNoException();
                reply.writeInt(widthValue);
                return true;
            case 5:
                int heightValue = this.height;
                reply.writeNoException();
                reply.writeInt(heightValue);
                return true;
            case 6:
                HashMap extrasMap = this.extras;
                reply.writeNoException();
                reply.writeMap(extrasMap);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final Uri getUri() {
        return this.imageUri;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
