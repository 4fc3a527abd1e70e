// Stand-in for the mobile-ads SDK's ad-error / size parcel: carries nothing.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class AdSizeParcel extends SafeParcelBase {
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = null;
    public int code;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
