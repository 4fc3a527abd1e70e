// Stand-in for a second GMS base SafeParcelable creator selected by a byte: builds nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableCreator<T> implements Parcelable.Creator<T> {
    public ParcelableCreator(byte kind) {
    }

    @Override
    public T createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public T[] newArray(int size) {
        return null;
    }
}
