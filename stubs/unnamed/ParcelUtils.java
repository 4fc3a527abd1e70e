// Stand-in for the GMS base parcel reader/writer helpers the bundled stubs call; reads and writes nothing.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void enforceNoDataAvail(Parcel parcel) {
    }

    public static void ensureConsumed(Parcel parcel) {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
    }

    public static void writeReturnParcelable(Parcel parcel, Parcelable value) {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
    }
}
