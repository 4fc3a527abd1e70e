/*
 * Carries a horizontal scroll position through view state saving: the superclass keeps the base
 * state, and the position is appended when the state is written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class HorizontalScrollSavedState extends View.BaseSavedState {
    public int scrollPosition;

    public static final Parcelable.Creator<HorizontalScrollSavedState> CREATOR = new StateCreator((byte)8);

    public HorizontalScrollSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public HorizontalScrollSavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HorizontalScrollView.SavedState{");
        // Example output: HorizontalScrollView.SavedState{1b6d3586 scrollPosition=240}, where the
        // hex part is the identity hash, not any overridden hashCode.
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" scrollPosition=");
        builder.append(this.scrollPosition);
        builder.append("}");
        return builder.toString();
    }

    @Override  // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The int is written after the superclass state, so a reader must take it only after the
        // base state has been read.
        parcel.writeInt(this.scrollPosition);
    }
}
