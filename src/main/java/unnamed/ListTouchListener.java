/*
 * The kind byte picks the behaviour, and every branch returns false, so the view's own
 * onTouchEvent still handles each event. Unknown kinds just pass through.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenbetro.CZenbetroFullscreen;

/**
 * Touch listeners that watch without consuming, so the touched view keeps its own handling.
 * Kind 4: the main screen's search result list. Kind 5: the lock-screen clock's layout.
 */
public final class ListTouchListener implements View.OnTouchListener {

    public final Activity activity;
    public final byte kind;

    public ListTouchListener(Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 4: {
                // Scrolling the results means the query is typed: the keyboard goes away so it
                // no longer covers the list.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                return false;
            }
            case 5:
                ((CZenbetroFullscreen) activity).lastActivityTime = System.currentTimeMillis();
                return false;
            default:
                return false;
        }
    }
}
