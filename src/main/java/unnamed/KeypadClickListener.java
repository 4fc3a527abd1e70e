/*
 * Each keypad key gets its own instance carrying an action byte. onClick either edits the
 * activity's password field, checks it against zenbetro.settings.password, or cancels the password
 * dialog. On success it sets OnLock_Service.userUnlocked, dismisses the dialog and calls
 * setLockEnabled(false); on failure it clears the field and shows a message.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.zenbetro.CZenbetroFullscreen;
import com.zenbetro.OnLock_Service;
import com.zenbetro.zenbetro;

/**
 * One listener for every key of the lock-screen keypad. The byte picks the key's action and is
 * not the digit on the key; DIGITS maps it back.
 */
public final class KeypadClickListener implements View.OnClickListener {

    /**
     * Digit typed for action 0..12; -1 marks delete (7), OK (8) and cancel (9).
     */
    private static final int[] DIGITS = {5, 6, 1, 2, 3, 0, 7, -1, -1, -1, 8, 9, 4};

    public final CZenbetroFullscreen activity;
    public final byte action;

    public KeypadClickListener(CZenbetroFullscreen activity, byte action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Negative actions and actions of 13 or more do nothing, so DIGITS is never indexed
        // outside its 13 entries.
        if (action < 0 || action >= DIGITS.length) {
            return;
        }
        InputField field = activity.passwordField;
        // Without a field, editText is null: digit and delete keys do nothing, and OK compares as
        // if nothing was typed.
        EditText editText = field != null ? field.editText : null;
        switch (action) {
            case 7: {
                // Delete takes back the last typed digit.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text.length() > 0) {
                        text.delete(text.length() - 1, text.length());
                    }
                }
                return;
            }
            case 8: {
                String typed = editText != null ? editText.getText().toString() : "";
                // equals is called on the typed text, so a null stored password simply counts as
                // wrong.
                if (typed.equals(zenbetro.settings.password)) {
                    // The overlays that wait for the password may show from now on.
                    OnLock_Service.userUnlocked = true;
                    AlertDialog dialog = activity.passwordDialog;
                    if (dialog != null) {
                        // dismiss(), not cancel(), so DialogCancelListener does not bring the lock
                        // clock back after a correct code.
                        dialog.dismiss();
                    }
                    activity.setLockEnabled(false);
                } else {
                    // A wrong code is cleared so the next attempt starts from nothing.
                    if (editText != null) {
                        editText.setText("");
                    }
                    activity.showMessage(activity.getStringByName("Thepasswordisincorrect"));
                }
                return;
            }
            case 9: {
                // cancel() rather than dismiss(), so DialogCancelListener brings the clock back
                // exactly as the Back key on the dialog does.
                AlertDialog dialog = activity.passwordDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            default:
                if (editText != null) {
                    editText.append(String.valueOf(DIGITS[action]));
                }
                return;
        }
    }
}
