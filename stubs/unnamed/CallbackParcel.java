// Stand-in for the mobile-ads SDK's rewarded-callback parcel: carries nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CallbackParcel extends SafeParcelBase {
    /**
     * Null here, so Android cannot unparcel this type.
     */
    public static final Parcelable.Creator<CallbackParcel> CREATOR = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
