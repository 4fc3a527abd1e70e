/*
 * Parcelable pair of a label and a payload. writeToParcel writes both inside one header block,
 * opened with beginHeader and closed at headerStart with finishHeader, placing the payload under
 * field id 2 and the label under id 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEntry extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableCreator((byte)12);
    public final PayloadData payload;
    public final String label;

    public ParcelableEntry(String label, PayloadData payload) {
        this.payload = payload;
        this.label = label;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = NotificationHelper.beginHeader(parcel, 20293);
        NotificationHelper.writeParcelable(parcel, 2, this.payload, flags);
        NotificationHelper.writeString(parcel, 3, this.label);
        NotificationHelper.finishHeader(parcel, headerStart);
    }
}
