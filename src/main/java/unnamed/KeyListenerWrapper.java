/*
 * Wraps another KeyListener and passes every call through unchanged except onKeyDown. That method
 * first offers the backward and forward delete keys to KeyEventHelper.handleDelete and asks the
 * delegate only when the helper does not handle them.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerWrapper implements KeyListener {
    /**
     * Listener that receives every call the wrapper does not consume itself.
     */
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override // android.text.method.KeyListener
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override // android.text.method.KeyListener
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean handled;
        // 67 is the delete key, 112 the forward delete key
        if (i != 67) {
            // Forward delete passes true and backward delete passes false to select the direction;
            // any other key code leaves handled false.
            handled = i == 112 ? KeyEventHelper.handleDelete(editable, keyEvent, true) : false;
        } else {
            handled = KeyEventHelper.handleDelete(editable, keyEvent, false);
        }
        if (handled) {
            // When the helper consumed the key, the meta state is adjusted as after a normal
            // keypress and the delegate never sees the event.
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
            return true;
        }
        if (this.delegate.onKeyDown(view, editable, i, keyEvent)) {
            return true;
        }
        return false;
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override // android.text.method.KeyListener
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
