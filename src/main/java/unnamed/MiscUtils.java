/*
 * Gathers static helpers: trace-section and trace-tag checks, and a key-dispatch path that below
 * API 28 routes events by hand through an activity's action bar, window and callbacks or a
 * dialog's key listener. A home-screen widget refresh reconciles a static id list, rebuilds
 * RemoteViews entries and pushes them, keeping all its state in the widget provider's static
 * fields. It guards against re-entry with a flag. Reflection lookups are cached in static fields
 * after one attempt. newPrimitiveArray picks the storage width that getArrayValue, setArrayValue
 * and removeHashEntry then read and write; other helpers find a ZIP end record, evaluate script
 * function calls and run attestation.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RemoteViews;

import com.zenbetro.ClockWidgetProviderHide;
import com.zenbetro.OnLock_Service;
import com.zenbetro.R;
import com.zenbetro.zenbetro;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class MiscUtils {

    public static final SharedState sharedState = new SharedState();
    public static final Object monitor = new Object();
    /**
     * Cached value of the platform trace tag, read by reflection together with isTagEnabledMethod
     * on the first successful lookup below API 29.
     */
    public static long traceTagApp = 0;
    public static Method isTagEnabledMethod = null;
    public static Field onKeyListenerField = null;
    public static Method onMenuKeyEventMethod = null;
    /**
     * These two flags are set after the first lookup attempt whether or not it succeeded, so
     * reflection runs at most once; a null method or field afterwards simply skips that step.
     */
    public static boolean onMenuKeyLookupDone = false;
    public static boolean onKeyListenerLookupDone = false;
    public static final CallbackSwitch callbackSwitch = new CallbackSwitch((byte)1);
    public static final FunctionSwitch functionSwitch = new FunctionSwitch((byte)15);
    public static final ProviderSwitch providerSwitch = new ProviderSwitch((byte)11);
    public static final HandlerSwitch handlerSwitch = new HandlerSwitch((byte)17);

    /**
     * Null-tolerant equality: two nulls are equal, a null and a non-null are not, otherwise the
     * first object's equals decides.
     */
    public static boolean objectEquals(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static void beginSection(String sectionName) {
        // Section names are truncated to 127 characters.
        if (sectionName.length() > 127) {
            sectionName = sectionName.substring(0, 127);
        }
        Trace.beginSection(sectionName);
    }

    /**
     * Returns at once for a non-null object; only a null reaches Failures.nullValue with the
     * message.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        Failures.nullValue(message);
    }

    /**
     * Returns false when there is no dispatcher. From API 28 the dispatcher handles the event
     * alone; below that, the first handler that consumes the event ends the chain and the result
     * is true.
     */
    public static boolean dispatchKeyEvent(KeyDispatchTarget dispatcher, View decor, Window.Callback compatActivity, KeyEvent event) {
        if (dispatcher != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return dispatcher.dispatchKey(event);
            }

            // Below API 28, key events are dispatched to activities and dialogs by hand.

            if (compatActivity instanceof Activity) {
                Activity activity = (Activity)compatActivity;
                activity.onUserInteraction();
                Window window = activity.getWindow();
                // The action bar is offered the event only with window feature 8 and the menu key;
                // otherwise the event goes straight to the window.
                if (window.hasFeature(8)) {
                    ActionBar actionBar = activity.getActionBar();
                    int keyCode = event.getKeyCode();
                    if (keyCode == 82 && actionBar != null) {
                        // Menu key: let the action bar handle it first.
                        if (!onMenuKeyLookupDone) {
                            try {
                                onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                            } catch (NoSuchMethodException ignored) {
                            }
                            onMenuKeyLookupDone = true;
                        }

                        boolean handledEvent = false;
                        if (onMenuKeyEventMethod != null) {
                            try {
                                // A null or false result, or a reflective failure, leaves the
                                // event unhandled so that it falls through to the window.
                                Object result = onMenuKeyEventMethod.invoke(actionBar, event);
                                if (result != null) {
                                    handledEvent = (Boolean)result;
                                }
                            } catch (IllegalAccessException ignored) {
                            } catch (InvocationTargetException ignored) {
                            }
                        }

                        if (handledEvent) {
                            return true;
                        }
                    }
                }

                // If the window's view hierarchy does not consume the event, the decor view gets a
                // pre-hierarchy pass, then KeyEvent.dispatch calls the activity's key callbacks
                // with the decor view's dispatcher state, or none when there is no decor view.
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    return ViewKeyHelper.dispatchBeforeHierarchy(decorView, event) || event.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
                } else {
                    return true;
                }
            } else if (compatActivity instanceof Dialog) {
                Dialog dialog = (Dialog)compatActivity;
                if (!onKeyListenerLookupDone) {
                    try {
                        // The dialog's key listener is read from a private field so it can be
                        // consulted before the window; a missing field leaves the listener null.
                        onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener");
                        onKeyListenerField.setAccessible(true);
                    } catch (NoSuchFieldException ignored) {
                    }
                    onKeyListenerLookupDone = true;
                }

                DialogInterface.OnKeyListener onKeyListener = null;
                if (onKeyListenerField != null) {
                    try {
                        onKeyListener = (DialogInterface.OnKeyListener)onKeyListenerField.get(dialog);
                    } catch (IllegalAccessException ignored) {
                    }
                }

                // A listener that returns true consumes the event; otherwise the dialog's window
                // and decor view get the same pass as an activity's.
                if (onKeyListener == null || !onKeyListener.onKey(dialog, event.getKeyCode(), event)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        return ViewKeyHelper.dispatchBeforeHierarchy(decorView, event) || event.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                // For any other callback, the decor view's pre-hierarchy pass wins if it handles
                // the event; otherwise the dispatcher gets it.
                return decor != null && ViewKeyHelper.dispatchBeforeHierarchy(decor, event) ? true : dispatcher.dispatchKey(event);
            }
        } else {
            return false;
        }
    }

    /**
     * A call that arrives while isUpdating is set returns at once. The stored id list is
     * reconciled with appWidgetIds; any change or a pending redraw rebuilds one RemoteViews entry
     * per incoming id, and the stored entries are then pushed to the widget manager. Example:
     * stored [3, 5] and incoming [5, 7] drop 3, add 7, mark a redraw and rebuild views for 5 and
     * 7.
     */
    public static void updateWidgets(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        if (ClockWidgetProviderHide.isUpdating) return;
        ClockWidgetProviderHide.isUpdating = true;

        // Ensure collections
        if (ClockWidgetProviderHide.hideIdList == null || ClockWidgetProviderHide.hideNeedsRedraw) {
            ClockWidgetProviderHide.hideIdList = new ArrayList<>();
        }
        if (ClockWidgetProviderHide.pendingHideWidgetIds == null) {
            ClockWidgetProviderHide.pendingHideWidgetIds = new ArrayList<>();
        }

        // ---- Removal sync ----
        java.util.List<Integer> incomingList = new java.util.ArrayList<>();
        for (int id : appWidgetIds) incomingList.add(id);
        int incomingCount = incomingList.size();
        int j = 0;
        int[] incoming = new int[incomingCount];
        while (j < incomingCount) {
            incoming[j] = (int)incomingList.get(j);
            j++;
        }

        // Stored ids that are not among the incoming ones
        java.util.List<Object> toRemove = new java.util.ArrayList<>();
        int size = ClockWidgetProviderHide.hideIdList.size();
        j = 0;

        // For each stored id, j walks the incoming ids until one matches; reaching incomingCount
        // means the id is gone. j is reset for the next stored id.
        for (int i = 0; i < size; i++) {
            while (j < incomingCount) {
                int incomingId = incoming[j];
                Object obj = ClockWidgetProviderHide.hideIdList.get(i);
                Integer expected = (Integer) obj;
                if (expected != null && expected == incomingId) {
                    break;
                }
                j++;
            }
            if (j == incomingCount) {
                toRemove.add(ClockWidgetProviderHide.hideIdList.get(i));
            }
            j = 0;
        }

        boolean flg = false;
        // Each removal takes out the first equal stored entry, and any removal marks the views for
        // a rebuild.
        for (Object obj : toRemove) {
            int removedId = ((Number) obj).intValue();
            for (int k = 0; k < ClockWidgetProviderHide.hideIdList.size(); k++) {
                Integer current = (Integer) ClockWidgetProviderHide.hideIdList.get(k);
                if (current != null && current == removedId) {
                    ClockWidgetProviderHide.hideIdList.remove(ClockWidgetProviderHide.hideIdList.get(k));
                    flg = true;
                    break;
                }
            }
        }

        if (flg)
            {
                ClockWidgetProviderHide.hideNeedsRedraw = true;
            }
        // ---- Addition ----
        for (int newId : appWidgetIds) {
            boolean numberpresent = false;
            for (Object obj : ClockWidgetProviderHide.hideIdList) {
                if (obj != null && ((Integer) obj) == newId) {
                    numberpresent = true;
                    break;
                }
            }
            if (!numberpresent) {
                ClockWidgetProviderHide.hideIdList.add(newId);
                ClockWidgetProviderHide.hideNeedsRedraw = true;
            }
        }

        if (ClockWidgetProviderHide.hideNeedsRedraw) {
            // Full rebuild
            try {
                // Settings are loaded on demand, before the static settings fields below are read.
                if (!zenbetro.settingsLoaded) ClockHelper.loadSettings(context);

                if (ClockWidgetProviderHide.pendingHideWidgetIds != null) {
                    // The entries are rebuilt from scratch, so entries for ids that have gone are
                    // dropped.
                    ClockWidgetProviderHide.pendingHideWidgetIds.clear();
                }

                for (int index = 0; index < appWidgetIds.length; index++) {
                    int fromEvent = appWidgetIds[index];
                    RemoteViews remoteViews = new RemoteViews("com.zenbetro", R.layout.hellowidget_layout1);
                    remoteViews.setInt(R.id.widgetlayoutbg, "setBackgroundColor", Color.TRANSPARENT);
                    remoteViews.setInt(R.id.widgetlayoutbg, "setBackgroundResource", android.R.color.transparent);
                    RemoteViewHelper.setBitmap(remoteViews, R.id.widgetlayoutbg, null);

                    // The background bitmap is cleared first, then set to one of two drawables
                    // according to OnLock_Service.hidden.
                    if (!OnLock_Service.hidden) RemoteViewHelper.setBitmap(remoteViews, R.id.widgetlayoutbg, BitmapLoader.loadBitmap(context, R.drawable.checko));
                    else RemoteViewHelper.setBitmap(remoteViews, R.id.widgetlayoutbg, BitmapLoader.loadBitmap(context, R.drawable.checkx));

                    remoteViews.setInt(R.id.widgetlayout, "setBackgroundColor", zenbetro.clockBackgroundColor);
                    // The first button background is used only at a density of 480 or less with a
                    // non-zero first colour; otherwise the other one is used.
                    if (!(zenbetro.screenDpi > 480) && zenbetro.settings.colors[0] != 0) {
                            remoteViews.setInt(R.id.mybutton, "setBackgroundResource", R.drawable.imgbtn_states1);
                        }
                    else
                        {remoteViews.setInt(R.id.mybutton, "setBackgroundResource", R.drawable.imgbtn_states);}
                    // Widget id 20000000 gets no click intents, but its views are still built and
                    // stored.
                    if (fromEvent != 20000000) {
                        remoteViews.setOnClickPendingIntent(R.id.widgetlayout,
                            createWidgetClickIntent(context, R.id.widgetlayout, fromEvent, appWidgetIds, false));
                        remoteViews.setOnClickPendingIntent(R.id.mybutton,
                            createWidgetClickIntent(context, R.id.mybutton, fromEvent, appWidgetIds, true));
                        }
                        WidgetViews entry = new WidgetViews();
                        entry.views = remoteViews;
                        entry.widgetId = fromEvent;
                        if (ClockWidgetProviderHide.pendingHideWidgetIds != null) {
                            ClockWidgetProviderHide.pendingHideWidgetIds.add(entry);
                        }
                }
            } catch (Exception ignored) {
                // Fallback: mark for redraw next pass
                ClockWidgetProviderHide.hideNeedsRedraw = true;
                // The re-entry flag must be cleared before this early return, or every later call
                // would return at once; nothing is pushed on this pass.
                ClockWidgetProviderHide.isUpdating = false;
                return;
            }
        }

        // The rebuild is done; a push that fails below marks the next pass for another.
        ClockWidgetProviderHide.hideNeedsRedraw = false;
        // Push the stored views to every widget
        Collection pend = ClockWidgetProviderHide.pendingHideWidgetIds;
        if (pend == null) pend = java.util.Collections.emptyList();
        int count = pend.size();

        // Without a rebuild this pushes entries built by an earlier call. The indicator bitmap is
        // set again from OnLock_Service.hidden each time, so a change of that flag alone still
        // reaches the widgets.
        for (int t = 0; t < count; t++) {
            WidgetViews pair = (WidgetViews) ClockWidgetProviderHide.pendingHideWidgetIds.get(t);
            try {
                pair.views.setInt(R.id.widgetlayoutbg, "setBackgroundColor", Color.TRANSPARENT);
                pair.views.setInt(R.id.widgetlayoutbg, "setBackgroundResource", android.R.color.transparent);
                RemoteViewHelper.setBitmap(pair.views, R.id.widgetlayoutbg, null);

                if (!OnLock_Service.hidden) {
                    RemoteViewHelper.setBitmap(pair.views, R.id.widgetlayoutbg, BitmapLoader.loadBitmap(context, R.drawable.checko));
                } else {
                    RemoteViewHelper.setBitmap(pair.views, R.id.widgetlayoutbg, BitmapLoader.loadBitmap(context, R.drawable.checkx));
                }

                appWidgetManager.updateAppWidget(pair.widgetId, pair.views);
            } catch (Exception e) {
                // A failed push only marks a rebuild for the next call; the remaining entries are
                // still sent.
                ClockWidgetProviderHide.hideNeedsRedraw = true;
            }
        }
            ClockWidgetProviderHide.isUpdating = false;
        }

    /**
     * Builds a broadcast to the provider class whose action ends with the widget id, so each
     * widget's intent is distinct. The view id doubles as the request code, so the layout and
     * button intents differ. FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent,
     * and FLAG_IMMUTABLE keeps senders from filling them in.
     */
    public static PendingIntent createWidgetClickIntent(
            Context context,
            int viewId,
            int widgetId,
            int[] appWidgetIds,
            boolean isButton) {
        Intent intent = new Intent(context, ClockWidgetProviderHide.class);
        intent.setAction("okopenthedoor" + widgetId);
        intent.putExtra("viewId", viewId);
        intent.putExtra("appWidgetIds", appWidgetIds);
        intent.putExtra("bButton", isButton);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                viewId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return pendingIntent;
    }


    /**
     * From API 29 the platform check is used. Below that, the tag field and the isTagEnabled
     * method are looked up once and cached; a lookup failure is logged and reported as false, and
     * it is retried on the next call because the cache stays empty. An exception thrown inside
     * isTagEnabled is rethrown unchecked, with checked causes wrapped.
     */
    public static boolean isTraceTagEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceApi29.isEnabled();
        } else {
            try {
                Method method = isTagEnabledMethod;
                if (method == null) {
                    Field traceField = Trace.class.getField("TRACE_TAG_APP");
                    traceTagApp = traceField.getLong(null);
                    Class[] paramTypes = new Class[]{Long.TYPE};
                    method = Trace.class.getMethod("isTagEnabled", paramTypes);
                    isTagEnabledMethod = method;
                }

                Object result = method.invoke(null, traceTagApp);
                return (boolean)result;
            } catch (Exception e) {
                if (e instanceof InvocationTargetException) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException)cause;
                    } else {
                        throw new RuntimeException(cause);
                    }
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
                    return false;
                }
            }
        }
    }

    /**
     * The parameter is compared with full class names. Frames up to and including the last frame
     * from that class are dropped; if none matches, index stays -1 and the whole trace is kept.
     * Example: frames [A, X, X, B] with class X keep only [B].
     */
    public static void trimStackTraceAbove(RuntimeException exception, String packageName) {
        StackTraceElement[] stack = exception.getStackTrace();
        int limit = stack.length;
        int index = -1;

        // Find the last frame of the given class
        for (int i = 0; i < limit; i++) {
            if (packageName.equals(stack[i].getClassName())) {
                index = i;
            }
        }

        // Trim the stack trace
        exception.setStackTrace(Arrays.copyOfRange(stack, index + 1, limit));
    }

    /**
     * Trimming this class's frames makes the trace start at the caller that found the property
     * unset.
     */
    public static void throwUninitialized(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        LateinitException exception = new LateinitException(message);
        trimStackTraceAbove(exception, MiscUtils.class.getName());
        throw exception;
    }

    /**
     * Accepts only powers of two from 2 to 2^30 and picks the narrowest element type: 256 gives
     * byte[256], 512 gives short[512] and 131072 gives int[131072]. Other values go to
     * Failures.invalidArgument, and null is returned if that call returns.
     */
    public static Object newPrimitiveArray(int capacity) {
        if (capacity >= 2 && capacity <= 0x40000000 && Integer.highestOneBit(capacity) == capacity) {
            if (capacity <= 256) {
                return new byte[capacity];
            }
            if (capacity <= 65536) {
                return new short[capacity];
            }
            return new int[capacity];
        }

        Failures.invalidArgument("must be power of 2 between 2^1 and 2^30: " + capacity);
        return null;
    }

    /**
     * A property with the function's name is looked up first, so it shadows the built-in
     * hasOwnProperty. It must hold a JsFunction, which is called with the root context and the
     * unevaluated arguments.
     */
    public static JsValue callFunction(JsObject variableMap, JsString functionCall, JsContext rootContext, ArrayList arguments) {
        String functionName = functionCall.value;
        if (variableMap.has(functionName)) {
            JsValue functionValue = variableMap.get(functionName);
            if (!(functionValue instanceof JsFunction)) {
                throw new IllegalArgumentException(functionName + " is not a function");
            }

            JsFunction function = (JsFunction)functionValue;
            return function.call(rootContext, arguments);
        } else if ("hasOwnProperty".equals(functionName)) {
            JsArgs.checkCount("hasOwnProperty", 1, arguments);
            JsValue propertyName = (JsValue)arguments.get(0);
            // The single argument is evaluated in the root context, and its primitive string is
            // used as the key.
            return variableMap.has(((JsEvaluator) rootContext.evaluator).evaluate(rootContext, propertyName).toPrimitiveString()) ? JsValue.TRUE : JsValue.FALSE;
        } else {
            Failures.invalidArgument("Object has no function " + functionName);
            return null;
        }
    }

    public static Executor sequentialExecutor(Executor executor, TrackedFuture logging) {
        // getClass throws NullPointerException on a null executor before the identity check.
        executor.getClass();
        // The inline executor is returned unchanged; any other executor is wrapped together with
        // the logging future.
        return (executor == InlineExecutor.INSTANCE) ? executor : new FailureForwardingExecutor(executor, logging);
    }

    /**
     * The task name is wrapped in a callback, which is registered on the result to run through the
     * given executor.
     */
    public static void addTaskListener(ListenableResult listenableResult, String taskName, Executor executor) {
        NamedTaskCallback taskListener = new NamedTaskCallback(taskName, (byte)6);
        listenableResult.addListener(new ResultCallback(listenableResult, taskListener, (byte)0), executor);
    }

    /**
     * Returns silently on a null context, a null or blank key, an unknown or unavailable
     * mechanism, or a null attestor. Exceptions from any step are logged with the key and not
     * rethrown.
     */
    public static void attestWithMechanism(Context context,  String str, AttestationRequest inputBytes) {
        try {
            if (context == null || str == null || str.trim().isEmpty()) {
                return;
            }

            AttestationRegistry registry = AttestationRegistry.getInstance(context);
            registry.getClass();
            AttestationMechanism main_mechanism = (AttestationMechanism) AttestationRegistry.mechanisms.get(str);

            boolean value = false;
            if (main_mechanism != null) {
                value = main_mechanism.isAvailable();
            }

            if (!value) {
                return;
            }

            Attestor attestor = WidgetRefresher.createAttestor(context, str);
            if (attestor == null) {
                return;
            }

            attestor.attest(inputBytes);

        } catch (Exception e) {
            RemoteViewHelper.logError("Error during attestation with mechanism: " + str, e);
        }
    }


    public static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            Failures.invalidArgument("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Byte and short slots read back unsigned, so a byte holding -56 returns 200 and a short
     * holding -1 returns 65535; the array type chosen by newPrimitiveArray sets the range.
     */
    public static int getArrayValue(int index, Object backingArray) {
        if (backingArray instanceof byte[]) {
            return ((byte[])backingArray)[index] & 0xFF; // treat as unsigned byte
        } else if (backingArray instanceof short[]) {
            return (char)((short[])backingArray)[index]; // treat as unsigned short (char)
        } else {
            return ((int[])backingArray)[index]; // default: int
        }
    }

    /**
     * Narrows the value to the array's element width. With getArrayValue, a byte slot round-trips
     * 0 to 255 and a short slot 0 to 65535; larger values lose their high bits.
     */
    public static void setArrayValue(int index, int value, Object backingArray) {
        if (backingArray instanceof byte[]) {
            ((byte[])backingArray)[index] = (byte)value;
        } else if (backingArray instanceof short[]) {
            ((short[])backingArray)[index] = (short)value;
        } else {
            ((int[])backingArray)[index] = value;
        }
    }

    /**
     * Chained hash table: a table slot holds the first entry's index plus one, with 0 meaning
     * empty, and next[i] packs the following entry's index plus one in the mask bits, with the
     * entry's hash bits above the mask. Returns the unlinked entry's index or -1, leaving the keys
     * and values arrays as they are. A null values array matches on the key alone.
     */
    public static int removeHashEntry(
            Object key,
            Object value,
            int mask,
            Object table,
            int[] next,
            Object[] keys,
            Object[] values) {
        int hash = BaseScheduler.hash(key);
        int indexInTable = hash & mask;

        int entryIndexPlusOne = getArrayValue(indexInTable, table);
        if (entryIndexPlusOne == 0) {
            return -1; // Not found
        }

        // Comparing these high hash bits first skips the equals call for most entries that merely
        // share the bucket. Example: mask 7 and hash 0x2B give slot 3 and prefix 0x28.
        int hashPrefix = hash & ~mask;
        int prevEntryIndex = -1;

        do {
            int entryIndex = entryIndexPlusOne - 1;
            int entryNext = next[entryIndex]; // contains packed next entry + hashPrefix bits

            int nextEntryIndexPlusOne = entryNext & mask;
            if ((entryNext & ~mask) == hashPrefix
                    && Objects.equals(key, keys[entryIndex])
                    && (values == null || Objects.equals(value, values[entryIndex]))) {

                if (prevEntryIndex == -1) {
                    // At the head of the chain — update the table slot
                    setArrayValue(indexInTable, nextEntryIndexPlusOne, table);
                } else {
                    // Middle or end of chain — update the previous entry's next field
                    int prevNextEntry = next[prevEntryIndex];
                    // Only the link bits of the previous entry change; its own hash bits are kept.
                    next[prevEntryIndex] = (prevNextEntry & ~mask) | (nextEntryIndexPlusOne & mask);
                }

                return entryIndex; // Return removed entry index
            }

            prevEntryIndex = entryIndex;
            entryIndexPlusOne = nextEntryIndexPlusOne;
        } while (entryIndexPlusOne != 0);

        return -1; // Not found
    }

    /**
     * Reads the file's tail into one buffer of at most maxSearchRangeSize plus 22 bytes, then
     * scans backwards for the record signature whose comment length reaches exactly to the end of
     * the file. Returns the record as a little-endian slice plus its absolute offset, or null for
     * a file under 22 bytes or when nothing matches. Example: a 1000-byte file with no comment and
     * a range of 100 reads 122 bytes from offset 878 and finds the record at 100, offset 978.
     */
    public static Pair findZipEndOfCentralDirectory(RandomAccessFile randomAccessFile, int maxSearchRangeSize) throws IOException {
        long fileSize = randomAccessFile.length();

        if (fileSize < 22) {
            return null;
        } else {
            int eocdMinSize = 22;
            long maxEocdCommentSize = Math.min(maxSearchRangeSize, fileSize - eocdMinSize);
            ByteBuffer byteBuffer = ByteBuffer.allocate((int)maxEocdCommentSize + eocdMinSize);

            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

            long searchRangeStart = fileSize - byteBuffer.capacity();
            randomAccessFile.seek(searchRangeStart);
            randomAccessFile.readFully(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.capacity());

            checkLittleEndian(byteBuffer);

            // Find EOCD: the record whose comment length reaches exactly to the end of the buffer
            int eocdRecordStart = -1;
            // The 65535 bound keeps the search within the longest comment that the 16-bit length
            // field can describe.
            for (int i = byteBuffer.capacity() - eocdMinSize; i >= 0 && i > byteBuffer.capacity() - eocdMinSize - 65535; i--) {
                if (byteBuffer.getInt(i) == 0x06054b50) {
                    long commentLength = byteBuffer.getShort(i + 20) & 0xFFFF;
                    if (commentLength == (byteBuffer.capacity() - i - eocdMinSize)) {
                        eocdRecordStart = i;
                        break;
                    }
                }
            }

            if (eocdRecordStart == -1) {
                return null;
            } else {
                byteBuffer.position(eocdRecordStart);
                // Setting the position first makes the slice start at the record; a new slice is
                // big-endian, hence the order is set again.
                ByteBuffer eocdRecordBuffer = byteBuffer.slice();
                eocdRecordBuffer.order(ByteOrder.LITTLE_ENDIAN);
                long eocdRecordOffset = searchRangeStart + eocdRecordStart;

                return Pair.create(eocdRecordBuffer, eocdRecordOffset);
            }
        }
    }

    /**
     * Abstract callback pair for subclasses; nothing in this class calls either method.
     */
    public abstract void onFailure(Throwable error);

    public abstract void onSuccess(ResultValue result);
}
