// Stand-in for a GMS SafeParcelable payload type: carries nothing.
package unnamed;

import android.os.Parcel;

public class PayloadData extends SafeParcelBase {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
