// Stand-in for the GMS base parcel reader helpers the bundled callback stubs call; reads nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper {
    public static void checkFullyRead(Parcel parcel) {
    }

    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
}
