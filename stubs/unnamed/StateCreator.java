// Stand-in for androidx.core's NestedScrollView.SavedState Creator: the members the bundled code uses; does nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class StateCreator implements Parcelable.Creator {
    /**
     * The kind byte is ignored here, and both methods below give null where a Parcelable.Creator
     * should build an object from the parcel and an array of the asked size.
     */
    public StateCreator(byte kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return null;
    }
}
