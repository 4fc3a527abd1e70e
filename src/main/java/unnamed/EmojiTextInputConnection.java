/*
 * Wraps an editor's input connection so that deletions go through emoji handling first, and
 * advertises emoji metadata to the input method. The constructor fills the EditorInfo extras only
 * when EmojiSupport has an instance in load state 1. Otherwise the connection still works but adds
 * no extras. Both delete methods try EmojiEditHelper first and fall back to the wrapped
 * connection.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

public final class EmojiTextInputConnection extends InputConnectionWrapper {
    public final TextView textView;
    public final ClockHelper helper;

    public EmojiTextInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Passing false marks the wrapper as not mutable, so its target connection stays fixed for
        // its lifetime.
        super(inputConnection, false);
        this.textView = textView;
        this.helper = new ClockHelper();
        if (EmojiSupport.instance != null) {
            EmojiSupport instance = EmojiSupport.get();
            if (instance.getLoadState() != 1) {
                return;
            }
            if (editorInfo != null) {
                // A fresh EditorInfo may carry null extras, so a Bundle is created before any key
                // is written.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiHelper emojiHelper = instance.emojiHelper;
                emojiHelper.getClass();
                // Version field of the emoji metadata table, 0 when absent
                FlatTable metadata = (EmojiMetadataList) emojiHelper.metadataRepo.metadataList;
                // The offset is relative to the table's position, which is added before reading;
                // e.g. offset 8 at position 100 reads the int at 108.
                int offset = metadata.fieldOffset(4);
                editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? metadata.buffer.getInt(offset + metadata.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override
    public final boolean deleteSurroundingText(int i, int i2) {
        Editable editable = this.textView.getEditableText();
        this.helper.getClass();
        // Short-circuits: the wrapped connection is asked only when the emoji helper did not
        // handle the deletion.
        if (EmojiEditHelper.handleDeleteSurroundingText(this, editable, i, i2, false) || super.deleteSurroundingText(i, i2)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        Editable editable = this.textView.getEditableText();
        this.helper.getClass();
        // Same order as deleteSurroundingText, but passes true to the helper for the code-point
        // variant.
        if (EmojiEditHelper.handleDeleteSurroundingText(this, editable, i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2)) {
            return true;
        }
        return false;
    }
}
