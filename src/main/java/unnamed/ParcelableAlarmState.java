/*
 * Holds eight final values and writes them to a Parcel as fields 1 to 8 in constructor order,
 * framed by an object header; reading back goes through CREATOR, a ParcelableCreator built with
 * code 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableAlarmState extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableAlarmState> CREATOR = new ParcelableCreator((byte) 2);
    public final boolean enabled;
    public final String label;
    public final int priority;
    public final byte[] data;
    public final String[] tags;
    public final String[] categories;
    public final boolean flagged;
    public final long timestamp;

    public ParcelableAlarmState(boolean z, String str, int i, byte[] bArr, String[] strArr, String[] strArr2, boolean z2, long j) {
        this.enabled = z;
        this.label = str;
        this.priority = i;
        this.data = bArr;
        this.tags = strArr;
        this.categories = strArr2;
        this.flagged = z2;
        this.timestamp = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must reach finishObjectHeader after the last field, so every
        // field write belongs between the two calls.
        int start = NotificationHelper.beginObjectHeader(parcel, 20293);
        // Before each fixed-size value the last argument matches its byte size: 4 for the int and
        // for the booleans written as 1 or 0, 8 for the long.
        NotificationHelper.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        NotificationHelper.writeString(parcel, 2, this.label);
        NotificationHelper.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.priority);
        NotificationHelper.writeByteArray(parcel, 4, this.data);
        NotificationHelper.writeStringArray(parcel, 5, this.tags);
        NotificationHelper.writeStringArray(parcel, 6, this.categories);
        NotificationHelper.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.flagged ? 1 : 0);
        NotificationHelper.writeHeader(parcel, 8, 8);
        parcel.writeLong(this.timestamp);
        NotificationHelper.finishObjectHeader(parcel, start);
    }
}
