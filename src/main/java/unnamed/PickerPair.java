/*
 * Keeps two picker views in step. Each setter applies the same value to both, while
 * updateVisibility shows only one of them, based on whether zenbetro.menuBrightness is above 364.
 * The constructor creates both pickers and, on API 29 and higher, sets their text size. It then
 * applies visibility and adds the pair to zenbetro.pickerPairs. Every method swallows exceptions,
 * so a failure can leave the pickers only partly configured.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.zenbetro.zenbetro;

import java.util.ArrayList;

public final class PickerPair {
	public PickerView primary;
	public PickerView secondary;
	
	public PickerPair(zenbetro obj, Context context) {
		try {
			this.primary = new PickerView(context, (byte) 0);
			this.secondary = new PickerView(context, (byte) 1);
			if (android.os.Build.VERSION.SDK_INT >= 29) {
				try {
					// Turns 21sp into pixels for the current display: at a font scale and density
					// giving 2.0 px per sp this is 42.0, which is rounded before use.
					float number = TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_SP, 21.0f, obj.getResources().getDisplayMetrics()
					);
					if (Float.isNaN(number)) {
						// Throwing here sends control to the catch block, which applies the style
						// helpers instead of a text size.
						throw new IllegalArgumentException("Cannot round NaN value.");
					}
					else {
						number = Math.round(number);
						this.primary.setTextSize(number);
						this.secondary.setTextSize(number);
					}
				}
				catch (Exception ee) {
					try {
						this.primary.getClass();
						PickerStyler.applyPrimaryStyle(this.primary);
						this.secondary.getClass();
						PickerStyler.applySecondaryStyle(this.secondary);
					}
					catch (Exception e) {}
				}
			}
			
			this.updateVisibility();
			// An exception earlier in the constructor skips this, so the instance is not added to
			// the shared list.
			ArrayList<PickerPair> list = zenbetro.pickerPairs;
			list.getClass();
			list.add(this);
		}
		catch (Exception e) {}
	}
	
	public final void updateVisibility() {
		try {
			int cal = zenbetro.displayMode;
			int size = zenbetro.menuBrightness;
			PickerView primary = this.primary;
			PickerView secondary = this.secondary;
			// Only one of the two pickers is shown, chosen by the display size.
			if (size > 364) {
				// A value of 365 shows the primary picker, while 364 shows the secondary one.
				if (primary != null) {
					primary.setVisibility(View.VISIBLE);
				}
				
				if (secondary != null) {
					secondary.setVisibility(View.GONE);
				}
			}
			else {
				if (primary != null) {
					primary.setVisibility(View.GONE);
				}
				
				if (secondary != null) {
					secondary.setVisibility(View.VISIBLE);
				}
			}
		}
		catch (Exception e) {}
	}
	
	public final void setDisplayValues(String[] values) {
		PickerView primary = this.primary;
		PickerView secondary = this.secondary;
		try {
			// getClass() makes a null picker throw, so the catch skips every step after it.
			primary.getClass();
			primary.setDisplayedValues(values);
			secondary.getClass();
			secondary.setDisplayedValues(values);
			
			TextView editText = zenbetro.findInputText(primary);
			if (editText != null) {
				// Asks for a number keyboard on the picker's inner text field, once the displayed
				// values are set.
				editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
			}
			
			editText = zenbetro.findInputText(secondary);
			if (editText != null) {
				editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
			}
		}
		catch (Exception e) {}
	}
	
	public final void setMaxValues(int value) {
		try {
			this.primary.getClass();
			this.primary.setMaxValue(value);
			this.secondary.getClass();
			this.secondary.setMaxValue(value);
		}
		catch (Exception e) {}
	}
	
	public final void setScrollBarSizes() {
		try {
			this.primary.getClass();
			// Both pickers get the same fixed scroll bar size of 40.
			this.primary.setScrollBarSize(40);
			this.secondary.getClass();
			this.secondary.setScrollBarSize(40);
		}
		catch (Exception e) {}
	}
	
	public final void setValues(int value) {
		try {
			this.primary.getClass();
			this.primary.setValue(value);
			this.secondary.getClass();
			this.secondary.setValue(value);
		}
		catch (Exception e) {}
	}
	
	public final void disableWrap() {
		try {
			this.primary.getClass();
			this.primary.setWrapSelectorWheel(false);
			this.secondary.getClass();
			this.secondary.setWrapSelectorWheel(false);
		}
		catch (Exception e) {}
	}
}
