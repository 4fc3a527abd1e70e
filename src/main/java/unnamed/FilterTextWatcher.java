/*
 * TextWatcher whose byte type selects one behaviour against its target. Types 0 and 1 act in
 * onTextChanged by scrolling a list to the first matching row. Types 2 and 3 act in
 * afterTextChanged by running a search or hiding settings rows. Any other type records the new
 * text in the static editedValues map under the target string. Every other callback slot returns
 * without doing anything.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbetro.R;
import com.zenbetro.zenbetro;

import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FilterTextWatcher implements TextWatcher {
    public final byte type;
    public final Object target;

    public FilterTextWatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                zenbetro clock = (zenbetro) this.target;
                // Empty text clears the results and refreshes the list instead of searching.
                if (String.valueOf(editable).length() == 0) {
                    clock.searchResults.clear();
                    clock.refreshSearchResults();
                    return;
                }
                EditText editText = clock.m_searchEditText;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("m_searchEditText");
                    throw null;
                }
                // Reads the search field rather than the editable; the outer replace removes
                // spaces before performSearch is called.
                String valueOf = editText.getText().toString();
                clock.performSearch(StringsKt.replace(StringsKt.replace(valueOf, "", "", false), " ", "", false));
                return;
            case 3:
                zenbetro clock2 = (zenbetro) this.target;
                String obj = StringsKt.trim(String.valueOf(editable)).toString();
                String lowerCase = obj.toLowerCase(Locale.getDefault());
                // Rows are filtered in place. A row stays visible (0) when its key or value text
                // contains the trimmed, lower-cased query; otherwise it is set to GONE (8). An
                // empty query matches every row, so clearing the field shows them all. For query "
                // Tim", a row keyed "Timeout" stays shown.
                int childCount = clock2.settingsItem.container.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = clock2.settingsItem.container.getChildAt(i);
                    TextView textView = (TextView) childAt.findViewById(R.id.key);
                    EditText editText2 = (EditText) childAt.findViewById(R.id.value);
                    String valueOf2 = textView.getText().toString();
                    String lowerCase2 = valueOf2.toLowerCase(Locale.getDefault());
                    if (!StringsKt.contains(lowerCase2, lowerCase, false)) {
                        String valueOf3 = editText2.getText().toString();
                        String lowerCase3 = valueOf3.toLowerCase(Locale.getDefault());
                        if (!StringsKt.contains(lowerCase3, lowerCase, false)) {
                            childAt.setVisibility(8);
                            continue;
                        }
                    }
                    childAt.setVisibility(0);
                }
                return;
            default:
                String str = (String) this.target;
                String valueOf4 = String.valueOf(editable);
                // Each edit overwrites the previous value stored for this key.
                zenbetro.editedValues.put(str, valueOf4);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                zenbetro clock = (zenbetro) this.target;
                InputField inputField = clock.filterInput;
                // The query comes from filterInput's field, not from the charSequence argument.
                String obj = inputField.editText.getText().toString();
                String lowerCase = obj.toLowerCase(Locale.getDefault());
                // Walks zoneItems in order, counting non-matching items in i4. The first item
                // whose zone id, TimeZone display name or ClockHelper name contains the query sets
                // scrollY to itemHeight * i4. If the third item is the first match, scrollY
                // becomes 2 * itemHeight. With no match nothing scrolls.
                Iterator it = clock.zoneItems.iterator();
                int i4 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ClockItem clockItem = (ClockItem) it.next();
                    String str = (String) clock.clockTimeZones.get(clockItem.view);
                    // A view with no stored zone id is matched against an empty id.
                    if (str == null) {
                        str = "";
                    }
                    String displayName = TimeZone.getTimeZone(str).getDisplayName();
                    String lowerCase2 = displayName.toLowerCase(Locale.getDefault());
                    String lowerCase3 = str.toLowerCase(Locale.getDefault());
                    String lowerCase4 = ClockHelper.getTimeZoneDisplayName(clock, str, null).toLowerCase(Locale.getDefault());
                    if (StringsKt.contains(lowerCase2, lowerCase, false) || StringsKt.contains(lowerCase3, lowerCase, false) || StringsKt.contains(lowerCase4, lowerCase, false)) {
                        View view = clock.clockScrollView;
                        view.setScrollY(zenbetro.itemHeight * i4);
                        break;
                    } else {
                        i4++;
                    }
                }
                return;
            case 1:
                // Prefix match in Locale.ROOT against itemNames; the first hit's index times
                // itemHeight becomes the app list scroll. An empty query matches index 0 and
                // scrolls to the top. Typing "ca" with names ["Alarm", "Calendar"] gives index 1,
                // so scrollY = itemHeight.
                String lowerCase5 = String.valueOf(charSequence).toLowerCase(Locale.ROOT);
                zenbetro clock2 = (zenbetro) this.target;
                Integer obj2 = null;
                int i5 = 0;
                for (Object item : clock2.itemNames) {
                    String lowerCase6 = ((String) item).toLowerCase(Locale.ROOT);
                    if (lowerCase6.startsWith(lowerCase5)) {
                        obj2 = Integer.valueOf(i5);
                        break;
                    }
                    i5++;
                }
                if (obj2 != null) {
                    int intValue = obj2.intValue();
                    View view2 = clock2.appListScroll;
                    view2.setScrollY(zenbetro.itemHeight * intValue);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
