// Stand-in for the GMS base SafeParcelable superclass: a Parcelable with no contents to describe; subclasses write their own fields.
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
