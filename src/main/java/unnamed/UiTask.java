/*
 * Runs one of four UI jobs, picked by a mode byte and fed three untyped arguments whose real types
 * depend on that mode. Mode 0 starts an asynchronous font load on a supplied thread pool and
 * reports any setup failure to a callback. Mode 1 scrolls a settings list to an item, expands what
 * is collapsed around it and flashes it. Mode 2 tags every settings item with a search section
 * number, then swaps the activity to the search layout and wires up its input. Every other mode
 * stores text from an edit dialog into the settings and returns to the first settings page.
 * Callers must put the arguments in the order and types each branch casts to, or run throws
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbetro.R;
import com.zenbetro.zenbetro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.text.StringsKt;

/**
 * Holds its inputs as final fields, so one class can serve several kinds of posted callback. A
 * task always dispatches on the mode and references it was built with, however many times it is
 * run.
 */
public final class UiTask implements Runnable {
    /**
     * Branch selector read once per run. Values 0, 1 and 2 have their own cases. Every other byte,
     * negative ones included, falls to the dialog-text case.
     */
    public final byte mode;

    /**
     * Argument slots whose types are fixed per mode. Mode 0 takes a font request, a callback and a
     * thread pool. Mode 1 takes the activity, a view holder and a target item. Mode 2 takes the
     * activity, a progress bar and a text view. The default takes the activity, the edited string
     * and the dialog.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments and the mode without checking them. A wrong type or a null only shows
     * up when run casts or dereferences that slot.
     */
    public UiTask(final Object first, final Object second, final Object third, final byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Dispatches on mode and returns from inside the chosen branch. Modes 1, 2 and the default
     * touch views, so those tasks must run on the UI thread, for example by posting them to a view
     * or handler.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Everything in the try below either ends with load being called or lands in the
                // catch. No exception from this branch reaches the caller of run.
                final FontRequest request = (FontRequest)this.first;
                final MiscUtils callback = (MiscUtils)this.second;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;
                try {
                    // Looks up a provider for the request's source. A null result means the device
                    // has none. The exception thrown for that case is caught just below, so it
                    // goes to the callback like any other setup failure.
                    final FontResult result = FontProviderLookup.lookup(request.source);
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    // The cast assumes the result's loader is a FontLoader. If it is some other
                    // loader, the ClassCastException takes the same failure path as a missing
                    // provider.
                    final FontLoader fontLoader = (FontLoader)result.loader;
                    // The executor is stored while holding the loader's own lock, so code that
                    // reads the field under that lock sees the new pool. It is stored before load
                    // is called, so it is already in place when loading starts.
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }
                    // On this path the pool is left running. It is handed, together with the
                    // callback, to the listener that receives the outcome of the load.
                    result.loader.load(new LoaderListener(callback, executor));
                }
                catch (final Throwable t) {
                    // Setup failures such as a missing provider, a wrong loader type, or an
                    // exception thrown by load itself are reported to the callback. After that the
                    // pool is shut down, so it accepts no new tasks.
                    callback.onFailure(t);
                    executor.shutdown();
                }
                return;
            }
            case 1: {
                // Jump-to-item case: the activity, the holder whose item is the target row, and
                // the item whose collapsed state decides what gets expanded.
                final zenbetro activity = (zenbetro)this.first;
                final ViewHolder viewHolder = (ViewHolder)this.second;
                final ClockItem clockItem = (ClockItem)this.third;
                final ClockItem rootItem = activity.rootItem;
                // indexOfChild returns -1 when the holder's view is not a direct child of the root
                // container. getChildAt(-1) then returns null, and the whole scroll, expand and
                // flash sequence is skipped.
                final int indexOfChild = rootItem.container.indexOfChild(((ClockItem)viewHolder.item).view);
                final ClockItem rootItemAgain = activity.rootItem;
                final View childAt = rootItemAgain.container.getChildAt(indexOfChild);
                if (childAt != null) {
                    final ScrollView scrollView = activity.scrollView;
                    // The child's top is measured inside its parent container and used as the
                    // scroll offset. The scroll runs before any expansion click, so it uses the
                    // layout as it stands at that moment.
                    scrollView.scrollTo(0, childAt.getTop());
                    // Expands at most one level per run. The target item is tried first, then its
                    // parent if that is collapsed, then the holder's own item. performClick runs
                    // each view's click listener as if it had been tapped.
                    if (clockItem.collapsed) {
                        clockItem.view.performClick();
                    }
                    else {
                        final ClockItem parent = clockItem.parentItem;
                        // When the parent exists and is collapsed but has no view, nothing is
                        // clicked. The holder's item is not tried in that case, because this
                        // branch was already taken.
                        if (parent != null && parent.collapsed) {
                            final View parentView = parent.view;
                            if (parentView != null) {
                                parentView.performClick();
                            }
                        }
                        else if (((ClockItem)viewHolder.item).collapsed) {
                            ((ClockItem)viewHolder.item).view.performClick();
                        }
                    }
                    // The flash fades alpha from 0.3 to 1.0 over 250 ms. Repeat mode 2 is REVERSE
                    // and the repeat count is 2, which gives three passes: 0.3 to 1.0, 1.0 to 0.3,
                    // then 0.3 to 1.0. That is about 750 ms in all, ending fully opaque.
                    final Animation anim = new AlphaAnimation(0.3f, 1.0f);
                    anim.setDuration(250L);
                    anim.setRepeatMode(2);
                    anim.setRepeatCount(2);
                    ((ClockItem)viewHolder.item).view.startAnimation(anim);
                }
                return;
            }
            case 2: {
                final zenbetro activity = (zenbetro)this.first;
                // Search-setup case: the activity plus the progress bar and text view shown while
                // the items are built.
                final ProgressBar progressBar = (ProgressBar)this.second;
                final TextView textView = (TextView)this.third;
                // Both init calls run first, so the item fields exist before they are tagged. Each
                // tag below is guarded by a null check, so items the init calls did not create are
                // skipped.
                activity.initItems();
                activity.initExtraItems();
                // Assign each setting item to the search section it is listed under
                if (activity.section109Item1 != null) {
                    activity.section109Item1.section = 109;
                }
                if (activity.section0Item1 != null) {
                    activity.section0Item1.section = 0;
                }
                if (activity.section0Item2 != null) {
                    activity.section0Item2.section = 0;
                }
                if (activity.section0Item3 != null) {
                    activity.section0Item3.section = 0;
                }
                if (activity.section0Item4 != null) {
                    activity.section0Item4.section = 0;
                }
                if (activity.section0Item5 != null) {
                    activity.section0Item5.section = 0;
                }
                if (activity.section0Item6 != null) {
                    activity.section0Item6.section = 0;
                }
                if (activity.section0Item7 != null) {
                    activity.section0Item7.section = 0;
                }
                if (activity.section0Item8 != null) {
                    activity.section0Item8.section = 0;
                }
                if (activity.section0Item9 != null) {
                    activity.section0Item9.section = 0;
                }
                if (activity.section0Item10 != null) {
                    activity.section0Item10.section = 0;
                }
                if (activity.section0Item11 != null) {
                    activity.section0Item11.section = 0;
                }
                if (activity.section0Item12 != null) {
                    activity.section0Item12.section = 0;
                }
                if (activity.section0Item13 != null) {
                    activity.section0Item13.section = 0;
                }
                if (activity.section0Item14 != null) {
                    activity.section0Item14.section = 0;
                }
                // The assignments run strictly in order, so an item set twice keeps its later
                // value. sharedItem is reset at the start of most sections and ends this case at
                // 19. section1Item16 ends at 6, section6Item23 at 19, and section108Item1 and
                // section108Item2 at 109.
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 1;
                }
                if (activity.section1Item1 != null) {
                    activity.section1Item1.section = 1;
                }
                if (activity.section1Item2 != null) {
                    activity.section1Item2.section = 1;
                }
                if (activity.section1Item3 != null) {
                    activity.section1Item3.section = 1;
                }
                if (activity.section1Item4 != null) {
                    activity.section1Item4.section = 1;
                }
                if (activity.section1Item5 != null) {
                    activity.section1Item5.section = 1;
                }
                if (activity.section1Item6 != null) {
                    activity.section1Item6.section = 1;
                }
                if (activity.section1Item7 != null) {
                    activity.section1Item7.section = 1;
                }
                if (activity.section1Item8 != null) {
                    activity.section1Item8.section = 1;
                }
                if (activity.section1Item9 != null) {
                    activity.section1Item9.section = 1;
                }
                if (activity.section1Item10 != null) {
                    activity.section1Item10.section = 1;
                }
                if (activity.section1Item11 != null) {
                    activity.section1Item11.section = 1;
                }
                if (activity.section1Item12 != null) {
                    activity.section1Item12.section = 1;
                }
                if (activity.section1Item13 != null) {
                    activity.section1Item13.section = 1;
                }
                if (activity.section1Item14 != null) {
                    activity.section1Item14.section = 1;
                }
                if (activity.section1Item15 != null) {
                    activity.section1Item15.section = 1;
                }
                if (activity.section1Item16 != null) {
                    activity.section1Item16.section = 1;
                }
                if (activity.section1Item17 != null) {
                    activity.section1Item17.section = 1;
                }
                if (activity.section1Item18 != null) {
                    activity.section1Item18.section = 1;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 2;
                }
                // section8Item1 is tagged between sections 1 and 2. Nothing later changes it, so
                // it stays at 8.
                if (activity.section8Item1 != null) {
                    activity.section8Item1.section = 8;
                }
                if (activity.section2Item1 != null) {
                    activity.section2Item1.section = 2;
                }
                if (activity.section2Item2 != null) {
                    activity.section2Item2.section = 2;
                }
                if (activity.section2Item3 != null) {
                    activity.section2Item3.section = 2;
                }
                if (activity.section2Item4 != null) {
                    activity.section2Item4.section = 2;
                }
                if (activity.section2Item5 != null) {
                    activity.section2Item5.section = 2;
                }
                if (activity.section2Item6 != null) {
                    activity.section2Item6.section = 2;
                }
                if (activity.section2Item7 != null) {
                    activity.section2Item7.section = 2;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 3;
                }
                if (activity.section3Item1 != null) {
                    activity.section3Item1.section = 3;
                }
                if (activity.section3Item2 != null) {
                    activity.section3Item2.section = 3;
                }
                if (activity.section3Item3 != null) {
                    activity.section3Item3.section = 3;
                }
                if (activity.section3Item4 != null) {
                    activity.section3Item4.section = 3;
                }
                if (activity.section3Item5 != null) {
                    activity.section3Item5.section = 3;
                }
                if (activity.section3Item6 != null) {
                    activity.section3Item6.section = 3;
                }
                if (activity.section3Item7 != null) {
                    activity.section3Item7.section = 3;
                }
                if (activity.section3Item8 != null) {
                    activity.section3Item8.section = 3;
                }
                if (activity.section3Item9 != null) {
                    activity.section3Item9.section = 3;
                }
                if (activity.section3Item10 != null) {
                    activity.section3Item10.section = 3;
                }
                if (activity.section3Item11 != null) {
                    activity.section3Item11.section = 3;
                }
                if (activity.section3Item12 != null) {
                    activity.section3Item12.section = 3;
                }
                if (activity.section3Item13 != null) {
                    activity.section3Item13.section = 3;
                }
                if (activity.section3Item14 != null) {
                    activity.section3Item14.section = 3;
                }
                if (activity.section3Item15 != null) {
                    activity.section3Item15.section = 3;
                }
                if (activity.section3Item16 != null) {
                    activity.section3Item16.section = 3;
                }
                if (activity.section3Item17 != null) {
                    activity.section3Item17.section = 3;
                }
                if (activity.section3Item18 != null) {
                    activity.section3Item18.section = 3;
                }
                if (activity.section3Item19 != null) {
                    activity.section3Item19.section = 3;
                }
                if (activity.section3Item20 != null) {
                    activity.section3Item20.section = 3;
                }
                if (activity.section3Item21 != null) {
                    activity.section3Item21.section = 3;
                }
                if (activity.section3Item22 != null) {
                    activity.section3Item22.section = 3;
                }
                if (activity.section3Item23 != null) {
                    activity.section3Item23.section = 3;
                }
                if (activity.section3Item24 != null) {
                    activity.section3Item24.section = 3;
                }
                if (activity.section3Item25 != null) {
                    activity.section3Item25.section = 3;
                }
                if (activity.section3Item26 != null) {
                    activity.section3Item26.section = 3;
                }
                if (activity.section3Item27 != null) {
                    activity.section3Item27.section = 3;
                }
                if (activity.section3Item28 != null) {
                    activity.section3Item28.section = 3;
                }
                if (activity.section3Item29 != null) {
                    activity.section3Item29.section = 3;
                }
                if (activity.section3Item30 != null) {
                    activity.section3Item30.section = 3;
                }
                if (activity.section3Item31 != null) {
                    activity.section3Item31.section = 3;
                }
                if (activity.section3Item32 != null) {
                    activity.section3Item32.section = 3;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 4;
                }
                if (activity.section4Item1 != null) {
                    activity.section4Item1.section = 4;
                }
                if (activity.section4Item2 != null) {
                    activity.section4Item2.section = 4;
                }
                if (activity.section4Item3 != null) {
                    activity.section4Item3.section = 4;
                }
                if (activity.section4Item4 != null) {
                    activity.section4Item4.section = 4;
                }
                if (activity.section4Item5 != null) {
                    activity.section4Item5.section = 4;
                }
                if (activity.section4Item6 != null) {
                    activity.section4Item6.section = 4;
                }
                if (activity.section4Item7 != null) {
                    activity.section4Item7.section = 4;
                }
                if (activity.section4Item8 != null) {
                    activity.section4Item8.section = 4;
                }
                if (activity.section4Item9 != null) {
                    activity.section4Item9.section = 4;
                }
                if (activity.section4Item10 != null) {
                    activity.section4Item10.section = 4;
                }
                if (activity.section4Item11 != null) {
                    activity.section4Item11.section = 4;
                }
                if (activity.section4Item12 != null) {
                    activity.section4Item12.section = 4;
                }
                if (activity.section4Item13 != null) {
                    activity.section4Item13.section = 4;
                }
                if (activity.section4Item14 != null) {
                    activity.section4Item14.section = 4;
                }
                if (activity.section4Item15 != null) {
                    activity.section4Item15.section = 4;
                }
                if (activity.section4Item16 != null) {
                    activity.section4Item16.section = 4;
                }
                if (activity.section4Item17 != null) {
                    activity.section4Item17.section = 4;
                }
                if (activity.section4Item18 != null) {
                    activity.section4Item18.section = 4;
                }
                // section0Item15 is set to 0 in the middle of the section 4 run. No later line
                // reassigns it.
                if (activity.section0Item15 != null) {
                    activity.section0Item15.section = 0;
                }
                if (activity.section4Item19 != null) {
                    activity.section4Item19.section = 4;
                }
                if (activity.section4Item20 != null) {
                    activity.section4Item20.section = 4;
                }
                if (activity.section4Item21 != null) {
                    activity.section4Item21.section = 4;
                }
                // Six items form section 20. None of them is touched again in this case.
                if (activity.section20Item1 != null) {
                    activity.section20Item1.section = 20;
                }
                if (activity.section20Item2 != null) {
                    activity.section20Item2.section = 20;
                }
                if (activity.section20Item3 != null) {
                    activity.section20Item3.section = 20;
                }
                if (activity.section20Item4 != null) {
                    activity.section20Item4.section = 20;
                }
                if (activity.section20Item5 != null) {
                    activity.section20Item5.section = 20;
                }
                if (activity.section20Item6 != null) {
                    activity.section20Item6.section = 20;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 5;
                }
                if (activity.section5Item1 != null) {
                    activity.section5Item1.section = 5;
                }
                if (activity.section5Item2 != null) {
                    activity.section5Item2.section = 5;
                }
                if (activity.section5Item3 != null) {
                    activity.section5Item3.section = 5;
                }
                if (activity.section5Item4 != null) {
                    activity.section5Item4.section = 5;
                }
                if (activity.section5Item5 != null) {
                    activity.section5Item5.section = 5;
                }
                if (activity.section5Item6 != null) {
                    activity.section5Item6.section = 5;
                }
                if (activity.section5Item7 != null) {
                    activity.section5Item7.section = 5;
                }
                if (activity.section5Item8 != null) {
                    activity.section5Item8.section = 5;
                }
                // This item is tagged only on API level 33 or newer. On older releases it keeps
                // whatever section it already had, even when the field is set.
                if (Build.VERSION.SDK_INT >= 33 && activity.section5Item9 != null) {
                    activity.section5Item9.section = 5;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 6;
                }
                if (activity.section6Item1 != null) {
                    activity.section6Item1.section = 6;
                }
                if (activity.section6Item2 != null) {
                    activity.section6Item2.section = 6;
                }
                if (activity.section6Item3 != null) {
                    activity.section6Item3.section = 6;
                }
                if (activity.section6Item4 != null) {
                    activity.section6Item4.section = 6;
                }
                // section1Item16 was set to 1 earlier in this case. This later assignment leaves
                // it at 6.
                if (activity.section1Item16 != null) {
                    activity.section1Item16.section = 6;
                }
                if (activity.section6Item5 != null) {
                    activity.section6Item5.section = 6;
                }
                if (activity.section6Item6 != null) {
                    activity.section6Item6.section = 6;
                }
                if (activity.section6Item7 != null) {
                    activity.section6Item7.section = 6;
                }
                if (activity.section6Item8 != null) {
                    activity.section6Item8.section = 6;
                }
                if (activity.section6Item9 != null) {
                    activity.section6Item9.section = 6;
                }
                if (activity.section6Item10 != null) {
                    activity.section6Item10.section = 6;
                }
                if (activity.section6Item11 != null) {
                    activity.section6Item11.section = 6;
                }
                if (activity.section6Item12 != null) {
                    activity.section6Item12.section = 6;
                }
                if (activity.section6Item13 != null) {
                    activity.section6Item13.section = 6;
                }
                if (activity.section6Item14 != null) {
                    activity.section6Item14.section = 6;
                }
                if (activity.section6Item15 != null) {
                    activity.section6Item15.section = 6;
                }
                if (activity.section6Item16 != null) {
                    activity.section6Item16.section = 6;
                }
                if (activity.section6Item17 != null) {
                    activity.section6Item17.section = 6;
                }
                if (activity.section6Item18 != null) {
                    activity.section6Item18.section = 6;
                }
                if (activity.section6Item19 != null) {
                    activity.section6Item19.section = 6;
                }
                if (activity.section6Item20 != null) {
                    activity.section6Item20.section = 6;
                }
                if (activity.section6Item21 != null) {
                    activity.section6Item21.section = 6;
                }
                if (activity.section6Item22 != null) {
                    activity.section6Item22.section = 6;
                }
                if (activity.section6Item23 != null) {
                    activity.section6Item23.section = 6;
                }
                if (activity.section6Item24 != null) {
                    activity.section6Item24.section = 6;
                }
                if (activity.section6Item25 != null) {
                    activity.section6Item25.section = 6;
                }
                if (activity.section6Item26 != null) {
                    activity.section6Item26.section = 6;
                }
                if (activity.section6Item27 != null) {
                    activity.section6Item27.section = 6;
                }
                if (activity.section6Item28 != null) {
                    activity.section6Item28.section = 6;
                }
                if (activity.section6Item29 != null) {
                    activity.section6Item29.section = 6;
                }
                if (activity.section6Item30 != null) {
                    activity.section6Item30.section = 6;
                }
                if (activity.section6Item31 != null) {
                    activity.section6Item31.section = 6;
                }
                if (activity.section6Item32 != null) {
                    activity.section6Item32.section = 6;
                }
                if (activity.section6Item33 != null) {
                    activity.section6Item33.section = 6;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 7;
                }
                if (activity.section7Item1 != null) {
                    activity.section7Item1.section = 7;
                }
                if (activity.section7Item2 != null) {
                    activity.section7Item2.section = 7;
                }
                if (activity.section7Item3 != null) {
                    activity.section7Item3.section = 7;
                }
                if (activity.section7Item4 != null) {
                    activity.section7Item4.section = 7;
                }
                if (activity.section7Item5 != null) {
                    activity.section7Item5.section = 7;
                }
                if (activity.section7Item6 != null) {
                    activity.section7Item6.section = 7;
                }
                if (activity.section7Item7 != null) {
                    activity.section7Item7.section = 7;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 8;
                }
                if (activity.section8Item2 != null) {
                    activity.section8Item2.section = 8;
                }
                if (activity.section8Item3 != null) {
                    activity.section8Item3.section = 8;
                }
                if (activity.section8Item4 != null) {
                    activity.section8Item4.section = 8;
                }
                if (activity.section8Item5 != null) {
                    activity.section8Item5.section = 8;
                }
                if (activity.section8Item6 != null) {
                    activity.section8Item6.section = 8;
                }
                if (activity.section8Item7 != null) {
                    activity.section8Item7.section = 8;
                }
                if (activity.section8Item8 != null) {
                    activity.section8Item8.section = 8;
                }
                if (activity.section8Item9 != null) {
                    activity.section8Item9.section = 8;
                }
                if (activity.section8Item10 != null) {
                    activity.section8Item10.section = 8;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 12;
                }
                if (activity.section12Item1 != null) {
                    activity.section12Item1.section = 12;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 13;
                }
                if (activity.section13Item1 != null) {
                    activity.section13Item1.section = 13;
                }
                if (activity.section13Item2 != null) {
                    activity.section13Item2.section = 13;
                }
                if (activity.section13Item3 != null) {
                    activity.section13Item3.section = 13;
                }
                if (activity.section13Item4 != null) {
                    activity.section13Item4.section = 13;
                }
                if (activity.section13Item5 != null) {
                    activity.section13Item5.section = 13;
                }
                if (activity.section13Item6 != null) {
                    activity.section13Item6.section = 13;
                }
                if (activity.section13Item7 != null) {
                    activity.section13Item7.section = 13;
                }
                if (activity.section13Item8 != null) {
                    activity.section13Item8.section = 13;
                }
                if (activity.section13Item9 != null) {
                    activity.section13Item9.section = 13;
                }
                if (activity.section13Item10 != null) {
                    activity.section13Item10.section = 13;
                }
                if (activity.section13Item11 != null) {
                    activity.section13Item11.section = 13;
                }
                if (activity.section13Item12 != null) {
                    activity.section13Item12.section = 13;
                }
                if (activity.section13Item13 != null) {
                    activity.section13Item13.section = 13;
                }
                if (activity.section13Item14 != null) {
                    activity.section13Item14.section = 13;
                }
                // section8Item11 joins section 8 here, after section 13. Its value is not changed
                // afterwards.
                if (activity.section8Item11 != null) {
                    activity.section8Item11.section = 8;
                }
                if (activity.sharedItem != null) {
                    activity.sharedItem.section = 19;
                }
                if (activity.section19Item1 != null) {
                    activity.section19Item1.section = 19;
                }
                // Moves section6Item23 from the 6 it was given earlier to 19.
                if (activity.section6Item23 != null) {
                    activity.section6Item23.section = 19;
                }
                final ArrayList clockEntries = activity.clockEntries;
                // Every clock entry's item joins section 19, however many entries there are.
                // Entries without an item are skipped. Each element is cast to ClockEntry, so the
                // list must hold only those.
                final Iterator<Object> iterator = clockEntries.iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final ClockItem item = ((ClockEntry)next).item;
                    if (item != null) {
                        item.section = 19;
                    }
                }
                // The first two of these four are retagged to 109 right after this block. In the
                // end items 1 and 2 hold 109, and items 3 and 4 hold 108.
                if (activity.section108Item1 != null) {
                    activity.section108Item1.section = 108;
                }
                if (activity.section108Item2 != null) {
                    activity.section108Item2.section = 108;
                }
                if (activity.section108Item3 != null) {
                    activity.section108Item3.section = 108;
                }
                if (activity.section108Item4 != null) {
                    activity.section108Item4.section = 108;
                }
                if (activity.section108Item1 != null) {
                    activity.section108Item1.section = 109;
                }
                if (activity.section108Item2 != null) {
                    activity.section108Item2.section = 109;
                }
                // Hides the loading views before setContentView replaces the layout. The value 8
                // is View.GONE, which also frees the space they took.
                progressBar.setVisibility(8);
                textView.setVisibility(8);
                // Replacing the content view drops the previous hierarchy. Every view used from
                // here on is looked up by id in the search layout and stored on the activity.
                activity.setContentView(R.layout.searchbutton);
                final View viewById = activity.findViewById(R.id.search_edit_text);
                // The cast throws if the view with this id in the layout is not an EditText. The
                // field gets the activity's shared typeface.
                activity.m_searchEditText = (EditText)viewById;
                ((EditText)viewById).setTypeface(activity.typeface);
                final View viewById2 = activity.findViewById(R.id.list_view);
                activity.m_listView = (ListView)viewById2;
                // The search bar's background takes the static menu color. The text colors chosen
                // next are meant to contrast with that color's brightness.
                final View viewById3 = activity.findViewById(R.id.searchbutton_bg);
                ((LinearLayout)viewById3).setBackgroundColor(zenbetro.menuColor);
                // Dark text on a light background, light text otherwise
                if (zenbetro.menuBrightness > 364.79999999999995) {
                    // Opaque black text (-16777216 is 0xFF000000) and a half-transparent black
                    // hint (Integer.MIN_VALUE is 0x80000000). A brightness exactly at the
                    // threshold goes to the else branch.
                    final TextView searchEditText = activity.m_searchEditText;
                    if (searchEditText == null) {
                        // Each read of the field is checked again. The helper is given the missing
                        // field's name, and throw null makes sure execution never goes on with a
                        // null view, whatever the helper does.
                        MiscUtils.throwUninitialized("m_searchEditText");
                        throw null;
                    }
                    searchEditText.setTextColor(-16777216);
                    final TextView searchEditText2 = activity.m_searchEditText;
                    if (searchEditText2 == null) {
                        MiscUtils.throwUninitialized("m_searchEditText");
                        throw null;
                    }
                    searchEditText2.setHintTextColor(Integer.MIN_VALUE);
                }
                else {
                    // Opaque white text (-1 is 0xFFFFFFFF) and a half-transparent white hint
                    // (-2130706433 is 0x80FFFFFF).
                    final TextView searchEditText3 = activity.m_searchEditText;
                    if (searchEditText3 == null) {
                        MiscUtils.throwUninitialized("m_searchEditText");
                        throw null;
                    }
                    searchEditText3.setTextColor(-1);
                    final TextView searchEditText4 = activity.m_searchEditText;
                    if (searchEditText4 == null) {
                        MiscUtils.throwUninitialized("m_searchEditText");
                        throw null;
                    }
                    searchEditText4.setHintTextColor(-2130706433);
                }
                final ListView listView = activity.m_listView;
                if (listView == null) {
                    MiscUtils.throwUninitialized("m_listView");
                    throw null;
                }
                // The list's touch listener and the text watcher each take the activity and a mode
                // byte of their own classes, 4 and 2. Both are attached before any saved query is
                // replayed.
                listView.setOnTouchListener(new ListTouchListener(activity, (byte)4));
                final TextView searchEditText5 = activity.m_searchEditText;
                if (searchEditText5 == null) {
                    MiscUtils.throwUninitialized("m_searchEditText");
                    throw null;
                }
                searchEditText5.addTextChangedListener(new FilterTextWatcher(activity, (byte)2));
                final ClockSettings settings = zenbetro.settings;
                // A stored query is replayed only when it is non-empty. With ignoreCase set to
                // false, StringsKt.replace swaps literal text, not a pattern. The first call
                // removes the exact characters backslash, s, plus wherever they occur, and the
                // second removes every space, so "dark mode" becomes "darkmode".
                if (settings.searchText.length() > 0) {
                    activity.performSearch(StringsKt.replace(StringsKt.replace(settings.searchText, "\\s+", "", false), " ", "", false));
                }
                final TextView searchEditText6 = activity.m_searchEditText;
                if (searchEditText6 == null) {
                    MiscUtils.throwUninitialized("m_searchEditText");
                    throw null;
                }
                // Focus is requested on the search field once the layout, listeners and any
                // replayed query are in place.
                searchEditText6.requestFocus();
                final TextView searchEditText7 = activity.m_searchEditText;
                if (searchEditText7 == null) {
                    MiscUtils.throwUninitialized("m_searchEditText");
                    throw null;
                }
                // Posting the follow-up task puts it on the field's message queue. It runs after
                // this run returns and after focus has been requested.
                searchEditText7.post(new ActivityTask(activity, (byte)6));
                return;
            }
            default: {
                // Dialog-text case: reached for any mode other than 0, 1 or 2. The second slot is
                // the text the user entered and the third is the dialog it came from.
                final zenbetro activity = (zenbetro)this.first;
                final String s = (String)this.second;
                final Dialog dialog = (Dialog)this.third;
                // editTarget picks which of the four settings texts gets the string, from 0 to 3.
                // Any other value stores nothing, but the save, dismiss and navigation steps below
                // still run.
                switch (activity.editTarget) {
                    default: {
                        break;
                    }
                    case 3: {
                        zenbetro.settings.setQuaternaryText(s);
                        break;
                    }
                    case 2: {
                        zenbetro.settings.setTertiaryText(s);
                        break;
                    }
                    case 1: {
                        zenbetro.settings.setSecondaryText(s);
                        break;
                    }
                    case 0: {
                        zenbetro.settings.setPrimaryText(s);
                        break;
                    }
                }
                // The steps run as save, dismiss, show settings page 0, then highlight item 20.
                // The highlight comes last, so it works on the page that has just been shown.
                activity.saveAndRefresh();
                dialog.dismiss();
                activity.showSettingsPage(0);
                activity.highlightItem(20);
            }
        }
    }
}
