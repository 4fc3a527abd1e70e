/*
 * Creates an EditText for a context, sets its gravity and a text color chosen by the shared menu
 * brightness, and adds itself to zenbetro.inputItems.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import com.zenbetro.zenbetro;

public final class InputField {
   public final EditText editText;

   public InputField(Context context) {
      // A null context throws NullPointerException here.
      context.getClass();
      this.editText = new EditText(context);
      this.editText.setGravity(19);
      // Dark text above the threshold, light text otherwise
      if (zenbetro.menuBrightness > 364.79999999999995D) {
         this.editText.setTextColor(-16777216);
      } else {
         this.editText.setTextColor(-1);
      }

      zenbetro.inputItems.add(this);
   }
}
