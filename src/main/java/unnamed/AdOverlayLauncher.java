/*
 * Launches a full-screen ad overlay: show() gathers the request settings, volume state, click
 * handler and web view held in the fields, builds an AdOverlayInfoParcel and hands it to the
 * shared overlay starter. Every field is typed Object and cast where it is used, so what a field
 * holds depends on which constructor filled it. The nine-argument constructor supplies each value
 * show() reads. The three-argument one stores a context, options and intent, and fills the handler
 * and state fields with factory-made objects. post() expects handlerHolder to hold a lazy Handler
 * value, as the three-argument constructor sets.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayList;

public final class AdOverlayLauncher implements OverlayAd {
    public final Object context;
    public final Object adConfig;
    public final Object listeners;
    public final Object intent;
    public final Object handlerHolder;
    public final Object stateHelper;
    public boolean hasStateHelper;
    public Object adRequest;
    public Object callback;

    /**
     * Stores the context, options and intent and creates an empty list for the listeners field.
     * The handler holder and state helper come from indexed factories. adRequest and callback stay
     * null and hasStateHelper stays false.
     */
    public AdOverlayLauncher(Context context, ServiceOptions serviceOptions, Intent intent) {
        this.listeners = new ArrayList();
        this.context = context;
        this.adConfig = serviceOptions;
        this.intent = intent;
        this.handlerHolder = LazyFactory.create(new IndexedFactory((byte) 20));
        this.stateHelper = new IndexedCallback(this, (byte) 1);
    }

    /**
     * Fetches the Handler from the lazy holder on each call and posts the runnable wrapped in an
     * IndexedRunnable bound to this launcher.
     */
    public final void post(Runnable runnable) {
        ((Handler) ((LazyValue) this.handlerHolder).get()).post(new IndexedRunnable(this, runnable, (byte) 1));
    }

    @Override
    public final AdRequest getAdRequest() {
        return (AdRequest) this.adConfig;
    }

    /**
     * The overlay listener is marked as showing before any settings are built. The show listener,
     * when given, is told before the overlay is started.
     */
    @Override
    public final void show(boolean immersive, Context context, ShowListener showListener) {
        RequestParams schedulers = (RequestParams) this.intent;
        VolumeState volumeState = (VolumeState) this.stateHelper;
        AdComponent adComponent = (AdComponent) WidgetRefresher.resolve((ComponentProvider) this.context);
        OverlayListener overlayListener = (OverlayListener) this.listeners;
        overlayListener.setShowing(true);
        boolean useState = this.hasStateHelper;
        boolean muted = false;
        float volume = 0.0f;
        // Without a state helper the overlay is allowed, muted stays false and volume stays 0.
        // With one, check(true) decides whether it is allowed, and muted and volume are each read
        // under the helper's own lock.
        boolean allowed = useState ? volumeState.check(true) : true;
        if (this.hasStateHelper) {
            synchronized (volumeState) {
                muted = volumeState.muted;
            }
        }
        if (useState) {
            synchronized (volumeState) {
                volume = volumeState.volume;
            }
        }
        OverlaySettings overlaySettings = new OverlaySettings(allowed, true, muted, volume, immersive, ((AdRequest) this.adConfig).overlayOption, false);
        if (showListener != null) {
            showListener.onShow();
        }
        OverlayStarter overlayStarter = AdServices.INSTANCE.overlayStarter;
        Object creator = AdOverlayInfoParcel.CREATOR;
        OverlayClickHandler clickHandler = (OverlayClickHandler) adComponent.clickHandlerProvider.get();
        int orientation = ((AdRequest) this.adConfig).orientation;
        // -1 means the request fixes no orientation. A targeting orientation of 1 becomes 7 and 2
        // becomes 6. Any other value, or no targeting at all, only logs a warning and passes -1 on
        // to the parcel.
        if (orientation == -1) {
            Targeting targeting = schedulers.targeting;
            if (targeting != null) {
                int targetOrientation = targeting.orientation;
                if (targetOrientation == 1) {
                    orientation = 7;
                } else if (targetOrientation == 2) {
                    orientation = 6;
                } else {
                    int level = AdLog.level;
                    AdLog.warn("Error setting app open orientation; no targeting orientation available.");
                }
            } else {
                int level = AdLog.level;
                AdLog.warn("Error setting app open orientation; no targeting orientation available.");
            }
        }
        AdWebView webView = (AdWebView) this.handlerHolder;
        String label = ((AdRequest) this.adConfig).adLabel;
        AdUnitInfo unitInfo = ((AdRequest) this.adConfig).unitInfo;
        String name = unitInfo.name;
        String id = unitInfo.id;
        ExtraHandler extraHandler = null;
        // The extra handler goes into the parcel only when the request reports having one;
        // otherwise null is passed.
        if (((AdRequest) this.adConfig).hasExtraHandler()) {
            extraHandler = (ExtraHandler) this.adRequest;
        }
        // The request id is read from the overlay listener at this moment. The stored callback
        // travels with the parcel to the starter.
        OverlayStarter.start(context, new AdOverlayInfoParcel(clickHandler, overlayListener, orientation, webView, label, overlaySettings, name, id, schedulers.adUnitId, showListener, extraHandler, overlayListener.getRequestId()), true, (OverlayCallback) this.callback);
    }

    /**
     * Fills every field show() reads: the web view into handlerHolder, the component provider into
     * context, the request into adConfig, the overlay listener into listeners and the request
     * params into intent.
     */
    public AdOverlayLauncher(AdWebView webView, ComponentProvider componentProvider, AdRequest request, OverlayListener overlayListener, RequestParams requestParams, boolean hasStateHelper, VolumeState volumeState, ExtraHandler extraHandler, OverlayCallback overlayCallback) {
        this.handlerHolder = webView;
        this.context = componentProvider;
        this.adConfig = request;
        this.listeners = overlayListener;
        this.intent = requestParams;
        this.hasStateHelper = hasStateHelper;
        this.stateHelper = volumeState;
        this.adRequest = extraHandler;
        this.callback = overlayCallback;
    }
}
