// Stand-in for androidx.appcompat's SearchView.SearchAutoComplete: the renamed flag the bundled runnable uses; does nothing.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AutoCompleteTextView {
    public boolean r;

    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }
}
