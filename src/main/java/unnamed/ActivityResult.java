/*
 * Carries the request code, result code and Intent of a finished activity call. It writes them
 * into a Parcel as three numbered fields inside one NotificationHelper header block, and CREATOR,
 * built with selector 11, is the reading side.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult
        extends SafeParcelBase
{
    public static final Parcelable.Creator<ActivityResult> CREATOR = new SafeParcelCreator((byte) 11);

    public final int requestCode;

    public final int resultCode;

    public final Intent data;

    public ActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        this.requestCode = paramInt1;
        this.resultCode = paramInt2;
        this.data = paramIntent;
    }

    @Override
    public final void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // The value returned here must reach endHeader after the last field, so every field write
        // belongs between these two calls.
        int x = NotificationHelper.beginHeader(paramParcel, 20293);
        NotificationHelper.writeHeader(paramParcel, 1, 4);
        paramParcel.writeInt(this.requestCode);
        NotificationHelper.writeHeader(paramParcel, 2, 4);
        paramParcel.writeInt(this.resultCode);
        NotificationHelper.writeParcelable(paramParcel, 3, this.data, paramInt);
        NotificationHelper.endHeader(paramParcel, x);
    }
}
