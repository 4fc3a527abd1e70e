// Stand-in for the mobile-ads SDK's ad-error parcel: carries nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AdErrorInfo extends SafeParcelBase {
    public static final Parcelable.Creator<AdErrorInfo> CREATOR = null;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
