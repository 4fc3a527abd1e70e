/*
 * Holds an activity result code and an optional Intent, and moves them through a Parcel.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult2 implements android.os.Parcelable {

    public static final Parcelable.Creator<ActivityResult2> CREATOR = new ParcelCreator((byte) 0);
    public final int resultCode;
    public final Intent data;

    /**
     * Reads the fields in the order writeToParcel writes them: the code, then a 0 or 1 presence
     * flag, then the Intent only when the flag is nonzero, so a null Intent comes back as null.
     */
    public ActivityResult2(Parcel parcel) {
        resultCode = parcel.readInt();
        Intent data;
        if (parcel.readInt() == 0) {
            data = null;
        } else {
            data = Intent.CREATOR.createFromParcel(parcel);
        }
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        if (data == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            data.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        String resultCodeString;
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED; any other code, for
        // example 5, prints as the plain number 5.
        switch(resultCode) {
             case -1:
                resultCodeString = "RESULT_OK";
                break;
             case 0:
                resultCodeString = "RESULT_CANCELED";
                break;
             default:
                resultCodeString = String.valueOf(resultCode);
                break;
         }
        return "ActivityResult{resultCode=" + resultCodeString + ", data=" + data + '}';
    }

    public ActivityResult2(Intent intent, int i) {
        this.resultCode = i;
        this.data = intent;
    }
}
